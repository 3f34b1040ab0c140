/*
 * Shows the saved remotes by name, one row each, over the list it is given. A row's click and
 * long click go to the OnItemClickLitener with the row's position.
 */
package com.obrevia.redremote.AirConditiAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrevia.redremote.R;
import com.obrevia.redremote.bean.RemoteDB;

import java.util.List;

public class AirConditiAdapter extends RecyclerView.Adapter<AirConditiAdapter.MyViewHolder> {

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * The context is used only to inflate the row layout.
     */
    private final Context mContext;
    /**
     * The list is kept as given, not copied, so the caller's later changes show once the adapter
     * is notified.
     */
    private final List<RemoteDB> mDatas;
    /**
     * This may stay null, and then clicks and long clicks do nothing.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public AirConditiAdapter(Context context, List<RemoteDB> datas) {
        mContext = context;
        mDatas = datas;
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        mOnItemClickLitener = onItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_remote, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        holder.name.setText(mDatas.get(position).getName());
        // The listeners are set again on every bind. They read holder.getLayoutPosition() at click
        // time rather than the bound position, so a row that has moved since it was bound reports
        // where it is now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                }
                // Returning true consumes the long press, even with no listener set, so no plain
                // click follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Holds the row's name TextView, found once when the row view is inflated.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.item_name);
        }
    }
}
