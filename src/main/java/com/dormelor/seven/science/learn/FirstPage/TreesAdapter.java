/*
 * Binds a list of Category_Model to card rows inflated from custom_view, showing each category's
 * name. A tap on a row goes to the OnItemClickListener's onItemClick. The listener is read at tap
 * time, so it must be set through setOnItemClickListener before the user can tap.
 */
package com.dormelor.seven.science.learn.FirstPage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelor.seven.science.learn.Model.Category_Model;
import com.dormelor.seven.science.learn.R;

import java.util.ArrayList;

public class TreesAdapter extends RecyclerView.Adapter<TreesAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<Category_Model> CategoryAll_Data;
    private OnItemClickListener onItemClickListener;

    public TreesAdapter(Context context, ArrayList<Category_Model> items) {
        mContext = context;
        // Stores a reference to the caller's list, not a copy.
        CategoryAll_Data = items;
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
    public TreesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.custom_view,
                parent, false);
        final CardView cardview = v.findViewById(R.id.card_view);
        final TextView textview = v.findViewById(R.id.tv_label);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The final local lets the click handler report the category bound to this position at
        // bind time.
        final Category_Model Cat_ModelData = CategoryAll_Data.get(position);
        holder.mTextViewLabel.setText(Cat_ModelData.getName());


        View.OnClickListener itemClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Throws a NullPointerException if no listener has been set.
                onItemClickListener.onItemClick(Cat_ModelData);
            }
        };

        holder.mTextViewLabel.setOnClickListener(itemClick);
        // The card and the label share one handler, so a tap anywhere on the row gives the same
        // result.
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
        // A null list yields zero rows.
        return (null != CategoryAll_Data ? CategoryAll_Data.size() : 0);
    }

}
