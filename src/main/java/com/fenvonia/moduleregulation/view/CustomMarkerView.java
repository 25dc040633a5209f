/*
 * Chart marker that shows the street name and three staff counts of the highlighted bar. All four
 * values come from four parallel lists at the same index. MarkerView inflates the layout given to
 * the constructor, and the text views are looked up once. Each highlight then rewrites their text
 * before the chart draws the marker above the touched point.
 */
package com.fenvonia.moduleregulation.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.fenvonia.moduleregulation.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.List;

public class CustomMarkerView extends MarkerView {

    private TextView tvStreetName;
    private TextView tvLicensedPharmacist;
    private TextView tvPharmacist;
    private TextView tvSalesClerk;

    /**
     * Parallel lists indexed by street: item i of each list belongs to the same street. They are
     * kept as the references passed in.
     */
    private List<String> mStoreNameList;
    private List<String> mLicensedPharmacistList;
    private List<String> mPharmacistList;
    private List<String> mSalesClerkList;

    public CustomMarkerView(Context context, int layoutResource, List<String> StoreNameList, List<String> LicensedPharmacistList, List<String> PharmacistList, List<String> SalesClerkList) {
        super(context, layoutResource);
        this.mStoreNameList=StoreNameList;
        this.mLicensedPharmacistList = LicensedPharmacistList;
        this.mPharmacistList = PharmacistList;
        this.mSalesClerkList = SalesClerkList;
        // findViewById works here because super has already inflated layoutResource. The layout
        // must contain all four ids, or setText later meets a null view.
        tvStreetName = findViewById(R.id.tv_street_name);
        tvLicensedPharmacist = findViewById(R.id.tv_licensed_pharmacist);
        tvPharmacist=findViewById(R.id.tv_pharmacist);
        tvSalesClerk=findViewById(R.id.tv_sales_clerk);
    }


    // 自定义模板会在每次MPAndroidChart内部调用refreshContent方法，
    // 在MarkerView这里显示的view，将会跟随chart的缩放和平移
    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {

        // 更改显示的值，内容为当前点击图标时，柱状图的数值
        int index=Math.round(e.getX());
        // The three bars of a street sit side by side around its index (2.72, 3 and 3.28 for
        // street 3), so rounding x gives the index. Every list must hold at least index+1 items,
        // or get throws.
        tvStreetName.setText(mStoreNameList.get(index));
        tvLicensedPharmacist.setText("执业药师人数: "+mLicensedPharmacistList.get(index));
        tvPharmacist.setText("药师人数: "+mPharmacistList.get(index));
        tvSalesClerk.setText("营业员人数: "+mSalesClerkList.get(index));
        // super measures and lays out the marker, so it must run after the texts change; getOffset
        // then reads the new size.
        super.refreshContent(e, highlight);
    }


    // offset的x和y分别为提示框在x和y轴上的偏移量，
    // 这个主要是为了让提示框显示在点击位置的正上方。
    @Override
    public MPPointF getOffset() {
        // A marker 200 wide and 80 high gives (-100, -80). Odd widths truncate, so 201 gives -100.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
