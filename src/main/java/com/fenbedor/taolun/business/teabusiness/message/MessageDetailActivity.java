/*
 * Screen for a message detail: it only supplies its layout and does no view setup of its own.
 */
package com.fenbedor.taolun.business.teabusiness.message;

import com.fenbedor.taolun.R;
import com.fenbedor.taolun.base.BaseActivity;

/**
 * desc:消息详情
 */

public class MessageDetailActivity extends BaseActivity {


    @Override
    public int getLayoutId() {
        return R.layout.activity_messagedetail;
    }

    @Override
    public void initView() {

    }

}
