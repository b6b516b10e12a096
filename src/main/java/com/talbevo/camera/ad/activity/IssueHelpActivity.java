package com.talbevo.camera.ad.activity;

import com.talbevo.camera.R;

/** Help page: questions and answers from string resources, and a way back. */
public class IssueHelpActivity extends BaseActivity {

    @Override
    public int getContentId() {
        return R.layout.activity_issue_help;
    }

    @Override
    protected void initClick() {
        findViewById(R.id.tv_issue_back).setOnClickListener(v -> finish());
    }
}
