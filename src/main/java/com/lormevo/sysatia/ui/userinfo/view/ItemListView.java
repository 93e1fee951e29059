/*
 * Callbacks that replace the item, or just its text, at a given position in a list of T.
 */
package com.lormevo.sysatia.ui.userinfo.view;

import com.lormevo.sysatia.base2.VisibilityListener;

public interface ItemListView<T> extends VisibilityListener {
    void setItem(int position, T item);
    void setItemText(int position, String text);
}
