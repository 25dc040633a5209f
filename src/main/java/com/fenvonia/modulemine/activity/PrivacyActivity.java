/*
 * Screen with two rows that both navigate through ARouter to the route
 * "/login/PrivacyPolicyActivity" and differ only in the "title" extra they pass. Each navigation
 * is skipped whenever NoDoubleClickUtils.isDoubleClick() returns true.
 */
package com.fenvonia.modulemine.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.util.NoDoubleClickUtils;
import com.fenvonia.modulemine.R;
import com.fenvonia.modulemine.R2;

public class PrivacyActivity extends BaseActivity {


    @BindView(R2.id.tb_privacy)
    Toolbar tbPrivacy;
    @BindView(R2.id.rl_user_service_terms)
    RelativeLayout rlUserServiceTerms;
    @BindView(R2.id.rl_privacy_policy)
    RelativeLayout rlPrivacyPolicy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        // Binding follows setContentView so the toolbar field is set before the title and action
        // bar calls.
        ButterKnife.bind(this);
        tbPrivacy.setTitle("设置");
        setSupportActionBar(tbPrivacy);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    @OnClick(R2.id.rl_user_service_terms)
    public void onRlUserServiceTermsClicked() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            ARouter.getInstance()
                    .build("/login/PrivacyPolicyActivity")
                    .withString("title", "用户服务条款")
                    .navigation();
        }
    }

    @OnClick(R2.id.rl_privacy_policy)
    public void onRlPrivacyPolicyClicked() {
        if (!NoDoubleClickUtils.isDoubleClick()) {
            ARouter.getInstance()
                    .build("/login/PrivacyPolicyActivity")
                    .withString("title", "隐私政策")
                    .navigation();
        }
    }
}
