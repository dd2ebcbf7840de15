/*
 * An empty class marked deprecated; it declares no members.
 */
package com.cz.warehouse.net;

@Deprecated
public class Net {
}
