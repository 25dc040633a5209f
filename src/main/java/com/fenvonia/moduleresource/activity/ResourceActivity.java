/*
 * Hosts ResourceFragment in the id_content frame under a toolbar, and adds an options menu whose
 * download entry opens MyDownloadCategoryActivity.
 */
package com.fenvonia.moduleresource.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.moduleresource.R;
import com.fenvonia.moduleresource.R2;
import com.fenvonia.moduleresource.fragment.ResourceFragment;

public class ResourceActivity extends BaseActivity {
    @BindView(R2.id.tb_resource)
    Toolbar tbResource;
    @BindView(R2.id.id_content)
    FrameLayout idContent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resource);
        ButterKnife.bind(this);
        tbResource.setTitle("我的资源");
        setSupportActionBar(tbResource);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        ResourceFragment resourceFragment = new ResourceFragment();
        // replace, not add, so the container holds only this fragment; each onCreate, including
        // one after recreation, commits a new instance.
        transaction.replace(R.id.id_content,resourceFragment);
        transaction.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_aid_resource, menu);

        // Returning true lets the inflated menu show.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle menu item clicks here.
        if(item.getItemId() == R.id.my_download){
            // Only the my_download item is handled here; other items go straight to super.
            Intent intent=new Intent(ResourceActivity.this, MyDownloadCategoryActivity.class);
            startActivity(intent);
        }
        // super also runs for my_download, so its return value, not true, is what the menu system
        // receives.
        return super.onOptionsItemSelected(item);

    }
}
