/*
 * Chart marker that shows a street name and a count for the highlighted bar, reading both from two
 * parallel lists at the same index.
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

//统计图的提示框
public class CustomStoreView extends MarkerView {

    private TextView tvStreetName;
    private TextView tvStoreNumber;

    /**
     * Item i of each list belongs to the bar at x = i.
     */
    private List<String> mStreetNameList;
    private List<String> mCountUnitList;

    public CustomStoreView(Context context, int layoutResource, List<String> mStreetNameList, List<String> mCountUnitList) {
        super(context, layoutResource);
        this.mStreetNameList=mStreetNameList;
        this.mCountUnitList=mCountUnitList;
        tvStreetName = findViewById(R.id.tv_street_name);
        tvStoreNumber = findViewById(R.id.tv_store_number);
    }

    // 自定义模板会在每次MPAndroidChart内部调用refreshContent方法，
    // 在MarkerView这里显示的view，将会跟随chart的缩放和平移
    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // 更改显示的值，内容为当前点击图标时，柱状图的数值
        tvStreetName.setText(mStreetNameList.get((int) highlight.getX()));
        // The index is the highlight's x cast to int, which truncates toward zero, so x 2.9 reads
        // row 2. A list shorter than index+1 makes get throw.
        tvStoreNumber.setText("数量: "+ mCountUnitList.get((int) highlight.getX()));
        super.refreshContent(e, highlight);
    }
    //提示文字的显示位置：水平居中，画在点击位置的正上方，
    // x轴正方向往右偏移，y轴正方向往下偏移，偏移量由 MPPointF 
    //的x和y属性控制。 MPPointF 类似于 PointF
    @Override
    public MPPointF getOffset() {
        // Same offset as the staff marker: half the width to the left and the full height up, so
        // the box sits centred above the touch.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
