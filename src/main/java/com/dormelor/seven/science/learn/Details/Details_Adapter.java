/*
 * Binds a list of Category_Details to card rows inflated from custom_view, showing each item's
 * Exc_Name. A tap on a row's card or label is passed to the OnItemClickListener given through
 * setOnItemClickListener. That listener must be set before any row is tapped.
 */
package com.dormelor.seven.science.learn.Details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelor.seven.science.learn.FirstPage.OnItemClickListener;
import com.dormelor.seven.science.learn.Model.Category_Details;
import com.dormelor.seven.science.learn.R;

import java.util.ArrayList;

public class Details_Adapter extends RecyclerView.Adapter<Details_Adapter.ViewHolder> {
    private Context mContext;
    private ArrayList<Category_Details> SubCategoryAll_Data;
    private OnItemClickListener onItemClickListener;

    public Details_Adapter(Context context, ArrayList<Category_Details> items) {
        mContext = context;
        // Keeps the caller's list object rather than a copy, so changes the caller makes to that
        // list are what this adapter reads.
        SubCategoryAll_Data = items;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CardView mCardView;
        public TextView mTextViewLabel;
        public ViewHolder(View v) {
            super(v);
            mCardView = v.findViewById(R.id.card_view);
            mTextViewLabel = v.findViewById(R.id.tv_label);
        }
    }

    @Override
    public Details_Adapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                         int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.custom_view,
                parent, false);
        final CardView cardview = v.findViewById(R.id.card_view);
        final TextView textview = v.findViewById(R.id.tv_label);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is captured in a final local, so the click handler reports the item bound at
        // this moment. A rebind to another position sets a fresh handler.
        final Category_Details Cat_DetailsData = SubCategoryAll_Data.get(position);
        holder.mTextViewLabel.setText(Cat_DetailsData.getExc_Name());
        View.OnClickListener itemClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check here, so a tap before setOnItemClickListener throws a
                // NullPointerException.
                onItemClickListener.onSubCategory(Cat_DetailsData);
            }
        };
        holder.mTextViewLabel.setOnClickListener(itemClick);
        // The card and the label get the same handler, so a tap on either reports the same item.
        holder.mCardView.setOnClickListener(itemClick);
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return (null != SubCategoryAll_Data ? SubCategoryAll_Data.size() : 0);
    }

}
