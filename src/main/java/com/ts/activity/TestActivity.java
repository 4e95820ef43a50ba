/*
 * Sets up a list screen with a RecyclerView wrapped in a header/footer adapter over an empty list.
 * The list sits inside a pull-to-refresh frame whose refresh gesture is disabled and whose
 * load-more callback does nothing.
 */
package com.ts.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.ts.R;
import com.ts.adapter.ActReceiveAddressAdapter;
import com.ts.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends BaseActivity implements View.OnClickListener {
    private String activityId;
    private View headerView;
    protected PtrClassicFrameLayout ptrClassicFrameLayout;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter adapter;
    private RecyclerAdapterWithHF mAdapter;
    /**
     * The raw list is handed to ActReceiveAddressAdapter; nothing in this class adds to it.
     */
    private List mList = new ArrayList();
    private TextView mTvRanking;
    private TextView mTvTitle;
    private LinearLayout mEmptyView;
    private LinearLayout mLlEnergy;
    private TextView mTvEnergy;
    private String teamId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_energy_ranking);
        initView();
    }

    private void initView() {
        mTvTitle = findViewById(R.id.tvTitle);

        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ActReceiveAddressAdapter(this, mList);
        // The recycler view is given the header/footer wrapper, not the inner adapter.
        mAdapter = new RecyclerAdapterWithHF(adapter);
        mRecyclerView.setAdapter(mAdapter);
        pullToMore();

    }

    @Override
    public void onClick(View view) {
        // No view in this class registers this listener, and the id read here is discarded.
        view.getId();
    }

    /**
     * Must run after setContentView, since it looks up the pull-to-refresh frame.
     */
    private void pullToMore() {
        ptrClassicFrameLayout = findViewById(R.id.ptrClassicFrameLayout);
        ptrClassicFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Returning false means a pull never starts a refresh, so onRefreshBegin is not
                // reached.
                return false;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

            }
        });
        ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
            }
        });
    }
}
