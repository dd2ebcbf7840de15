// Stand-in for the LitePal database library (org.litepal): base class of the stored models (nothing saves them yet).
package org.litepal.crud;

public class LitePalSupport {
}
