/*
 * Shows the "keji" news category in a vertical list. BaseFragment supplies the inflated shared
 * child layout. onCreateView then finds the RecyclerView and asks the RequestManager singleton for
 * the category, naming this fragment as the callback. A non-null list in onNewsSuccess receives a
 * new layout manager and NewsAdapter. Recreating the view sends the request again.
 */
package com.talbevo.camera.ui.newsfragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talbevo.camera.R;
import com.talbevo.camera.ui.adapter.NewsAdapter;
import com.talbevo.camera.ui.entity.News;
import com.talbevo.camera.ui.https.RequestManager;
import com.talbevo.camera.ui.listener.OnNewsListener;

import java.util.List;

public class KejiFragment extends BaseFragment implements  OnNewsListener {
    private RecyclerView mRecyclerView;
    /**
     * A new adapter is created for each successful result; this field keeps only the latest one.
     */
    private NewsAdapter newsAdapter;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= super.onCreateView(inflater, container, savedInstanceState);

        // The lookup uses the view that super inflated, and the field is set before the request is
        // issued.
        mRecyclerView=view.findViewById(R.id.recyclerView);
        // Only the key "keji" sets this fragment apart from its siblings.
        RequestManager.getInstance().requestNews("keji",this);

        return view;
    }

    @Override
    public void onNewsSuccess(List<News.ResultBean.Data> data) {
        // Nothing is shown when the list is null, because no manager or adapter is attached.
        if (data!=null){
            LinearLayoutManager manager=new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false);
            mRecyclerView.setLayoutManager(manager);
            newsAdapter = new NewsAdapter(getContext(),data);
            // The cache size follows the list length; 12 items means up to 12 off-screen views are
            // held without rebinding.
            mRecyclerView.setItemViewCacheSize(data.size());
            mRecyclerView.setAdapter(newsAdapter);
        }
    }

    @Override
    public void onNewsFail(int errorCode, String msg) {

    }

    @Override
    public int getContentId() {
        return R.layout.fragment_news_child;
    }

    @Override
    public void onDestroy() {
        // Just passes through to the platform onDestroy.
        super.onDestroy();
    }
}
