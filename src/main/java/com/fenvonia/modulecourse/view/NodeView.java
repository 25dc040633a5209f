/*
 * Draws node markers along a horizontal track, one icon per node, placed at pageNo / totalProgress
 * of the measured width. addNode appends to parallel lists of type and page number. onDraw creates
 * rectangles only for nodes that have none yet, then draws each node's icon chosen by its type. A
 * touch inside a marker's horizontal span posts a TurnToPageEvent carrying that node's page number
 * through the bus. addNode does not redraw.
 */
package com.fenvonia.modulecourse.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenvonia.extra.util.SizeUtil;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.modulecourse.R;
import com.fenvonia.modulecourse.event.TurnToPageEvent;

import java.util.ArrayList;
import java.util.List;

public class NodeView extends View {

    private List<RectF> rectFList = new ArrayList<>();
    private List<Integer> typeList = new ArrayList<>();
    private List<Integer> pageNoList = new ArrayList<>();
    /**
     * With the default of 100, page numbers act as percentages of the width until setTotalProgress
     * is called.
     */
    private float totalProgress = 100;
    private float measureWidth = 0;

    /**
     * These defaults are replaced by 20 dp in every constructor.
     */
    private float width = 60;
    private float height = 60;

    public NodeView(Context context) {
        super(context);
        width = SizeUtil.dp2px(20);
        height = SizeUtil.dp2px(20);
    }

    public NodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        width = SizeUtil.dp2px(20);
        height = SizeUtil.dp2px(20);
    }

    public NodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        width = SizeUtil.dp2px(20);
        height = SizeUtil.dp2px(20);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width is cached here because onDraw uses it to place new nodes.
        measureWidth = getMeasuredWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rectangles are never recomputed once created, so a later change to the width or to
        // totalProgress affects only nodes added afterward. Example: width 1000, totalProgress 50
        // and pageNo 10 give x = 200, so the rectangle spans 200 ± width / 2.
        if(rectFList.size() < pageNoList.size()) {
            //需要动态添加
            for (int i = rectFList.size(); i < pageNoList.size(); i++) {
                float x = measureWidth * pageNoList.get(i) / totalProgress;
                RectF rectF = new RectF();
                rectF.left = (x - width / 2);
                rectF.right = (x + width / 2);
                rectF.top = (0);
                rectF.bottom = height;
                rectFList.add(rectF);
            }
        }

        //每添加一个要绘制一个，所以要用rectF.size()来进行绘制
        for (int i = 0; i < rectFList.size(); i++) {
            Bitmap bitmap;
            // typeList and rectFList share indices because addNode appends type and page together,
            // and rectangles are created in the same order.
            switch (typeList.get(i)) {
                case 0: //note
                    bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_note);
                    break;
                case 1: //question
                    bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.icon_question);
                    break;
                default: //不存在的类型
                    bitmap = BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.no_img);
            }
            canvas.drawBitmap(bitmap, null, rectFList.get(i), null);
        }
    }

    /**
     * 点击某个节点时，通过事件总线发送跳转到对应页的事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only X is tested. The first matching node posts its event, and this happens on every
        // event that reaches this method, moves included. The return value is View's default, so
        // whether later events in a gesture arrive depends on the view being clickable.
        for (int i = 0; i < rectFList.size(); i++) {
            if (rectFList.get(i).left < event.getX() && event.getX() < rectFList.get(i).right) {
                TurnToPageEvent turnToPageEvent = new TurnToPageEvent(pageNoList.get(i));
                BusProvider.getInstance().post(turnToPageEvent);
                return super.onTouchEvent(event);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置总共有多少页（进度条进度）
     * @Return void
     * @param totalProgress
     */
    public void setTotalProgress(int totalProgress) {
        // The int is stored as a float, so the division in onDraw is a float division.
        this.totalProgress = totalProgress;
    }

    /**
     * 添加记录
     * @Return void
     * @param pageNo
     * @param type
     */
    public void addNode(int pageNo, int type) {
        typeList.add(type);
        pageNoList.add(pageNo);
    }

}
