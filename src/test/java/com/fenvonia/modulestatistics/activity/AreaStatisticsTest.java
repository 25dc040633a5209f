/*
 * Robolectric tests for the region picker and the district and city statistics, computed by the
 * backend stub from its stored learning records. After a login, a bare host screen serves as the
 * place routes are started from. The tests follow the intents from the region grid into the
 * analysis screens, change the year through the picker dialog, and compare the shown figures with
 * values worked out from the seed data. They also check the extras handed on to the
 * unfinished-learners, unit-list and export screens.
 */
package com.fenvonia.modulestatistics.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.librarycommon.util.TimeUtil;
import com.fenvonia.modulestatistics.R;
import com.fenvonia.testsupport.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static com.fenvonia.modulestatistics.StatsregTestSupport.click;
import static com.fenvonia.modulestatistics.StatsregTestSupport.nextStarted;
import static com.fenvonia.modulestatistics.StatsregTestSupport.open;
import static com.fenvonia.modulestatistics.StatsregTestSupport.pickYear;
import static com.fenvonia.modulestatistics.StatsregTestSupport.route;
import static com.fenvonia.modulestatistics.StatsregTestSupport.tapRow;
import static com.fenvonia.modulestatistics.StatsregTestSupport.text;
import static org.junit.Assert.assertEquals;

/** Choosing a district and its statistics for a year, computed from the stored learning records. */
@RunWith(RobolectricTestRunner.class)
public class AreaStatisticsTest {

    /**
     * An empty BaseActivity that routes are started from, so that nextStarted can read the intent
     * each route opens.
     */
    private Activity host;

    @Before
    public void setUp() {
        // Logs in with the account whose role can see the regional statistics.
        com.fenvonia.modulestatistics.StatsregTestSupport.login("13800000003", "teach123");
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    @Test
    public void regionGridOpensTheDistrictWhoseFiguresFollowTheYear() {
        SelectRegionActivity region = open(route(host, "/statistics/SelectRegionActivity"));
        RecyclerView grid = region.findViewById(R.id.rv_select_area);
        // Two districts are seeded, and the grid fills only after the reply arrives.
        AppTestSupport.waitUntil("the districts", () -> grid.getAdapter().getItemCount() == 2);
        // the grid follows the fixed order of the codes: 黄浦区 (310101) before 青浦区 (310118)
        tapRow(grid, 1);
        assertEquals("当前：上海市  青浦区", text(region, R.id.tv_selected_area));
        Intent intent = nextStarted(region);
        assertEquals("310118", intent.getStringExtra("areaCode"));
        // The district passes on the ids of its two units, and the unit list below receives the
        // same ids.
        assertEquals(Arrays.asList("40001", "40002"), intent.getStringArrayListExtra("adminIdList"));

        AreaAnalysisActivity area = open(intent);
        // 6 is the number of people in this district; waiting for that text means the first reply
        // has been shown.
        AppTestSupport.waitUntil("this year's figures", () -> text(area, R.id.tv_cert_member_homework).equals("人数：6人"));
        // this year has no course plan: nobody can be unfinished
        assertEquals(View.GONE, area.findViewById(R.id.ll_unfinished).getVisibility());
        // The count of units matches the two ids that were passed in.
        assertEquals("青浦区承接单位：2个", text(area, R.id.tv_regulation_count));

        click(area.findViewById(R.id.tv_year));
        pickYear(2025);
        // The heading changes at once, before the figures for that year arrive.
        assertEquals("2025年度考核统计", text(area, R.id.tv_stats_year_homework));
        AppTestSupport.waitUntil("the 2025 figures", () -> text(area, R.id.tv_count_unfinished).equals("未完成学习人数:4人"));
        // 13 lessons learned by 6 people, 13800 s, right answers 1020 / 13 records
        assertEquals("人均学习课时：2.2个", text(area, R.id.tv_count_learning_homework));
        assertEquals("人均学习时长：" + TimeUtil.timeText(2300), text(area, R.id.tv_learning_times_homework));
        assertEquals("总学习时长：" + TimeUtil.timeText(13800), text(area, R.id.tv_total_learning_times_homework));
        assertEquals("人均正确率：78%", text(area, R.id.tv_percentage_homework));

        click(area.findViewById(R.id.rl_unfinished));
        Intent unfinished = nextStarted(area);
        assertEquals(UnfinishedActivity.class.getName(), unfinished.getComponent().getClassName());
        // The chosen year is passed on as a string, so that the unfinished list is counted for the
        // same year.
        assertEquals("2025", unfinished.getStringExtra("statsYear"));
        click(area.findViewById(R.id.rl_total));
        Intent units = nextStarted(area);
        assertEquals(RegulationActivity.class.getName(), units.getComponent().getClassName());
        // The list is compared as an ArrayList because the extra is read back as one.
        assertEquals(new ArrayList<>(Arrays.asList("40001", "40002")), units.getStringArrayListExtra("idList"));
    }

    @Test
    public void wholeCityCountsEveryDistrictAndExportsAsCity() {
        // Resolving the route through ARouter's logistics center checks that the path maps to the
        // district screen's class without opening it.
        com.alibaba.android.arouter.facade.Postcard district = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/statistics/AreaAnalysisActivity");
        com.alibaba.android.arouter.core.LogisticsCenter.completion(district);
        assertEquals(AreaAnalysisActivity.class, district.getDestination());

        SelectRegionActivity region = open(route(host, "/statistics/SelectRegionActivity"));
        click(region.findViewById(R.id.tv_shanghai));
        // Choosing the whole city leaves the district part of the label empty, hence the two
        // trailing spaces.
        assertEquals("当前：上海市  ", text(region, R.id.tv_selected_area));
        CitywideAnalysisActivity city = open(nextStarted(region));
        click(city.findViewById(R.id.tv_year));
        pickYear(2025);
        // 7 people of both districts, 14 lessons, 15800 s
        AppTestSupport.waitUntil("the city's 2025 figures", () -> text(city, R.id.tv_count_unfinished).equals("上海市未完成学习人数:5人"));
        assertEquals("人数：7人", text(city, R.id.tv_cert_member_homework));
        // 14 lessons / 7 people = 2.0, shown with one decimal place.
        assertEquals("人均学习课时：2.0个", text(city, R.id.tv_count_learning_homework));
        assertEquals("总学习时长：" + TimeUtil.timeText(15800), text(city, R.id.tv_total_learning_times_homework));
        click(city.findViewById(R.id.tv_derived_data));
        // The export screen opened from here is told to export for the whole city.
        assertEquals("city", nextStarted(city).getStringExtra("type"));
    }
}
