/*
 * Binds each entry of a news data list to an item_news row, filling the title, author name and
 * date text views. The adapter keeps the caller's list object itself, so changes to that list show
 * only once the caller notifies the adapter.
 */
package com.talbevo.camera.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talbevo.camera.R;
import com.talbevo.camera.ui.entity.News;

import java.util.List;

/**
 * A row per news item: its title, source and date.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.Holder> {
    private final Context mContext;
    private final List<News.ResultBean.Data> mList;

    public NewsAdapter(Context context, List<News.ResultBean.Data> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params and leaves adding it to the RecyclerView.
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        News.ResultBean.Data data = mList.get(position);
        holder.title.setText(data.title);
        holder.source.setText(data.author_name);
        holder.date.setText(data.date);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Looks up the three text views once per row, so binding a recycled row only sets text.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView title, source, date;

        Holder(View v) {
            super(v);
            title = v.findViewById(R.id.tv_title);
            source = v.findViewById(R.id.tv_source);
            date = v.findViewById(R.id.tv_date);
        }
    }
}
