/*
 * Callback for list taps: onItemClick for a category, onSubCategory for one of its sub-items.
 */
package com.dormelor.seven.science.learn.FirstPage;

import com.dormelor.seven.science.learn.Model.Category_Details;
import com.dormelor.seven.science.learn.Model.Category_Model;

public interface OnItemClickListener {
    void onItemClick(Category_Model item);
    void onSubCategory(Category_Details item);
}
