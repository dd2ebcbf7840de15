package com.cz.warehouse.adapter;

import com.cz.warehouse.bean.CollectPdaEntity;

import java.util.List;

/**
 * The material's stock records in RukuDialog: the same rows as CollectRecordListAdapter, without
 * actions.
 */
public class CollectRecordListPopAdapter extends CollectRecordListAdapter {

    public CollectRecordListPopAdapter(List<CollectPdaEntity> datas) {
        super(datas, null);
    }
}
