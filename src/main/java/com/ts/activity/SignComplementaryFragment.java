/*
 * Lists the people for one parent id whose signature records still have signflag '0', so they can
 * be asked to sign later. The list is refreshed each time the fragment is shown again after being
 * hidden, not when it is created. query relies on the list and adapter built in onCreateView.
 * getInstance hands out one shared static instance whose parent id and type are overwritten on
 * each call.
 */
package com.ts.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ts.GApp;
import com.ts.R;
import com.ts.adapter.SignComplementaryAdapter;
import com.ts.model.BasUser;
import com.ts.model.BilTaskRsltSSSG;

import java.util.ArrayList;
import java.util.List;

/**
 * 补签名人员
 */

public class SignComplementaryFragment extends Fragment {
    private RecyclerView mRecyclerView;
    private List<BilTaskRsltSSSG> mList;
    private SignComplementaryAdapter mAdapter;
    private static SignComplementaryFragment signComplementaryFragment;
    private String mParentId;
    private int type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_complementary, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mList = new ArrayList<>();
        mAdapter = new SignComplementaryAdapter(getActivity(), mList);
        mRecyclerView.setAdapter(mAdapter);
    }

    public static synchronized SignComplementaryFragment getInstance(String parentId, int type) {
        if (signComplementaryFragment == null) {
            signComplementaryFragment = new SignComplementaryFragment();
        }
        signComplementaryFragment.mParentId = parentId;
        signComplementaryFragment.type = type;
        return signComplementaryFragment;
    }

    public void query() {
        mList.clear();
        List<BilTaskRsltSSSG> bilTaskRsltSSSGList = null;
        if (type == 0) {
            // Mode 0 picks records with negative ids and every other mode picks records with
            // positive ids, so each mode sees a separate set of pending signers.
            bilTaskRsltSSSGList = GApp.getDaoInstant().getBilTaskRsltSSSGDao().queryRaw("where taskrsltsteptimeprjid =? and signflag='0' and id<0", mParentId);
        } else {
            bilTaskRsltSSSGList = GApp.getDaoInstant().getBilTaskRsltSSSGDao().queryRaw("where taskrsltsteptimeprjid =? and signflag='0' and id>0", mParentId);
        }

        if (bilTaskRsltSSSGList != null && !bilTaskRsltSSSGList.isEmpty()) {
            for (BilTaskRsltSSSG bilTaskRsltSSSG : bilTaskRsltSSSGList) {
                String empid = bilTaskRsltSSSG.getSignuserid();
                // The signer's display name is filled from the user table by signuserid. When no
                // user matches, the record is still listed with the name it already holds.
                BasUser basUser = GApp.getDaoInstant().getBasUserDao().load(empid);
                if (basUser != null) {
                    bilTaskRsltSSSG.setSignusername(basUser.getEmpname());
                }
                mList.add(bilTaskRsltSSSG);
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only a change from hidden to shown refreshes the list.
        if (!hidden) {
            query();
        }
    }
}
