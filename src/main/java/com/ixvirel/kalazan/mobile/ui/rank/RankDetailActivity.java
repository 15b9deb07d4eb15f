/*
 * Loads and shows the detail of one graded card, whose id comes from the "id" intent extra. The
 * screen has a header with images and counts, a line chart of totals, a bar chart of additions per
 * period, and a pie chart with four text rows for the grade distribution. It also has up to three
 * grade buttons that open related certifications. bindView, run from initView, looks up extra
 * views, styles the charts and builds the two timeframe selectors, and initData sends the first
 * getRankDetail request. Every reload goes through getRankDetail, which reuses the totalTimeframe
 * and deltaTimeframe fields and the stored id. checkedPSAOrBGS splits the related certifications
 * into PSA and BGS lists, and the isPSA flag decides which list feeds the grade buttons.
 */
package com.ixvirel.kalazan.mobile.ui.rank;

import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.manager.DialogManager;
import com.ixvirel.kalazan.mobile.ui.rank.adapter.RankNewAddedAdapter;
import com.ixvirel.kalazan.mobile.ui.rank.adapter.RankState2Adapter;
import com.ixvirel.kalazan.mobile.ui.rank.bean.RankDetailBean;
import com.ixvirel.kalazan.mobile.ui.rank.bean.RankStateBean;
import com.ixvirel.kalazan.mobile.utils.ShareUtils;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.kalazan.mobile.utils.TimeUtils;
import com.ixvirel.kalazan.mobile.weight.MyDecimalValueFormatter;
import com.ixvirel.kalazan.mobile.weight.MyValueFormatter;
import com.ixvirel.kalazan.mobile.weight.PSAPopupView;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.ToastUtils;
import com.tamsiree.rxkit.RxTextTool;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;

/**
 * PSA详情
 */
public class RankDetailActivity extends BaseRankActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.ll_toolBar)
    LinearLayout llToolBar;
    @BindView(R.id.view_toolBar)
    RelativeLayout viewToolBar;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    @BindView(R.id.tv_psa)
    ShapeTextView tvPsa;
    @BindView(R.id.tv_update_time)
    TextView tvUpdateTime;
    @BindView(R.id.tv_num_total)
    TextView tvNumTotal;
    @BindView(R.id.tv_add_num)
    ShapeTextView tvAddNum;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.chart1)
    LineChart chart1;
    @BindView(R.id.chart2)
    BarChart chart2;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.view_top)
    View viewTop;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_state1)
    ShapeTextView tvState1;
    @BindView(R.id.tv_state2)
    ShapeTextView tvState2;
    @BindView(R.id.tv_num)
    ShapeTextView tvNum;
    @BindView(R.id.tv_num2)
    ShapeTextView tvNum2;
    @BindView(R.id.tv_num3)
    ShapeTextView tvNum3;

    /**
     * Field lists are reused across responses, so getRankDetail clears each one before refilling
     * it; otherwise a reload would append new points after the previous ones. listLine and
     * listLine2 hold the axis labels for the line and bar charts, and each is kept index-aligned
     * with its entry list.
     */
    private List<String> listLine = new ArrayList<>();
    private List<String> listLine2 = new ArrayList<>();
    private List<Entry> listEntryLine = new ArrayList<>();
    private List<BarEntry> listEntryBar = new ArrayList<>();
    private List<PieEntry> listPieEntry = new ArrayList<>();
    @BindView(R.id.chart3)
    PieChart chart3;
    /**
     * stateAdapter drives the total-timeframe selector and stateAdapter2 the delta-timeframe
     * selector; each data list holds one RankStateBean per choice, with exactly one marked
     * selected.
     */
    private RankNewAddedAdapter stateAdapter;
    private List<RankStateBean> stateData = new ArrayList<>();
    private RankState2Adapter stateAdapter2;
    private List<RankStateBean> stateData2 = new ArrayList<>();
    /**
     * These defaults match the first item of each selector, which bindView creates already
     * selected, so the first request and the highlighted choices agree.
     */
    private String totalTimeframe = "2W";
    private String deltaTimeframe = "DAILY";
    /**
     * Id of the most recently requested certification; the timeframe selectors reload with it, so
     * a grade-button jump also changes what later timeframe reloads fetch.
     */
    private String idReal;
    /**
     * Paths handed to the photo dialog; rebuilt on every tap of the top image.
     */
    private List<String> images = new ArrayList<String>();
    /**
     * Stays null until the first response with code 200, which is why the share, image and
     * grade-button branches check it before use.
     */
    private RankDetailBean.DataBean rankDetailBean;
    /**
     * relatedCertificationList mirrors the latest response; the PSA and BSG lists are its split by
     * source, rebuilt in checkedPSAOrBGS.
     */
    private List<RankDetailBean.DataBean.RelatedCertificationListBean> relatedCertificationList = new ArrayList<>();
    private List<RankDetailBean.DataBean.RelatedCertificationListBean> relatedCertificationListPSA = new ArrayList<>();
    private List<RankDetailBean.DataBean.RelatedCertificationListBean> relatedCertificationListBSG = new ArrayList<>();
    /**
     * isPSA picks which split list the three grade buttons show and open; isHaveBSG tells the PSA
     * dialog whether a BGS choice exists.
     */
    private boolean isPSA = true;
    private boolean isHaveBSG = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rank_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        // View.setOnScrollChangeListener, used in bindView, exists only from API 23, so bindView
        // checks the version before using it.
        bindView();

    }

    @Override
    protected void initData() {
        super.initData();
        getRankDetail(getIntent().getStringExtra("id"));
    }

    /**
     * Sends a GET with the id and both timeframe fields, then fills the screen on the main thread.
     * idReal is set before the request, so even a request that fails changes the id that later
     * timeframe taps reload.
     */
    private void getRankDetail(String id) {
        idReal = id;
        RxHttp.get("/app/certification/detail")
                .add("id", id)
                .add("totalTimeframe", totalTimeframe)
                .add("deltaTimeframe", deltaTimeframe)
                .asClass(RankDetailBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(rankDetailBean -> {
                    // Responses with any other code are ignored without a message, and the screen
                    // keeps its previous content.
                    if (rankDetailBean.getCode() == 200) {
                        this.rankDetailBean = rankDetailBean.getData();
                        // The front image key is appended to a fixed base address to form the
                        // image path.
                        BitmapUtils.bitmap(this, ivTop, "https://cs.cardapp.example/" + rankDetailBean.getData().getFrontImageKey());
                        // Only the Chinese name falls back to "--" when null; the description and
                        // set name are passed through as they are.
                        tvTitle.setText(rankDetailBean.getData().getNameZh() != null ? rankDetailBean.getData().getNameZh() : "--");
                        tvSubTitle.setText(rankDetailBean.getData().getDescription());
                        tvName.setText(rankDetailBean.getData().getCardSetNameZh());
                        // The tags only toggle visibility here. INVISIBLE, not GONE, keeps the
                        // badge space reserved so the layout does not shift between cards.
                        if (StringUtils.isNotBlank(rankDetailBean.getData().getTag1())) {
                            tvState1.setVisibility(View.VISIBLE);
                        } else {
                            tvState1.setVisibility(View.INVISIBLE);
                        }
                        if (StringUtils.isNotBlank(rankDetailBean.getData().getTag2())) {
                            tvState2.setVisibility(View.VISIBLE);
                        } else {
                            tvState2.setVisibility(View.INVISIBLE);
                        }
                        // psaData is read here and throughout the rest of the callback, so a 200
                        // response must carry it.
                        tvNumTotal.setText("总量" + rankDetailBean.getData().getPsaData().getTotal());
                        tvAddNum.setText(rankDetailBean.getData().getPsaData().getDeltaToday() + "张");
                        tvUpdateTime.setText("数据更新：" + rankDetailBean.getData().getPsaData().getAsOf());
                        // The list is replaced, not merged. checkedPSAOrBGS then re-splits it and
                        // resets isPSA from the first entry, so each reload overrides an earlier
                        // choice made in the PSA dialog.
                        relatedCertificationList.clear();
                        relatedCertificationList.addAll(rankDetailBean.getData().getRelatedCertificationList());
                        checkedPSAOrBGS();


                        listLine.clear();
                        listLine2.clear();
                        listEntryLine.clear();
                        listEntryBar.clear();
                        // The x value of each point is its list index, and the formatted date goes
                        // into listLine at the same index so that IndexAxisValueFormatter can turn
                        // x back into a label. Example: three points produce x values 0, 1 and 2,
                        // labelled with dates 0 to 2.
                        for (int i = 0; i < rankDetailBean.getData().getPsaData().getTotalDataPoints().size(); i++) {
                            listLine.add(TimeUtils.formatDate2(rankDetailBean.getData().getPsaData().getTotalDataPoints().get(i).getDate()));
                            listEntryLine.add(new Entry(i, rankDetailBean.getData().getPsaData().getTotalDataPoints().get(i).getValue()));
                        }
                        // The delta series uses its own label list, because its point count
                        // follows deltaTimeframe and can differ from the total series.
                        for (int i = 0; i < rankDetailBean.getData().getPsaData().getDeltaDataPoints().size(); i++) {
                            listLine2.add(TimeUtils.formatDate2(rankDetailBean.getData().getPsaData().getDeltaDataPoints().get(i).getDate()));
                            listEntryBar.add(new BarEntry(i, rankDetailBean.getData().getPsaData().getDeltaDataPoints().get(i).getValue()));
                        }
                        updateLine(listLine, listEntryLine);
                        upDateBarChart(listLine2, listEntryBar);

                        // One slice per distribution entry, in response order; updatePieChart
                        // colours the slices in the same order.
                        listPieEntry.clear();
                        for (int i = 0; i < rankDetailBean.getData().getPsaData().getGradeDistribution().size(); i++) {
                            listPieEntry.add(new PieEntry(rankDetailBean.getData().getPsaData().getGradeDistribution().get(i).getTotal()));
                        }
                        updatePieChart(listPieEntry);
                        // The four rows read indices 0 to 3 directly, so the distribution must
                        // have at least four entries; any further entries appear only in the pie.
                        // Each count row is the total followed by today's delta, for example a
                        // total of 120 and a delta of 5 give "120(+5)".
                        tvSpa10Name.setText(rankDetailBean.getData().getPsaData().getGradeDistribution().get(0).getName());
                        RxTextTool.getBuilder(rankDetailBean.getData().getPsaData().getGradeDistribution().get(0).getTotal() + "").append("(+" + rankDetailBean.getData().getPsaData().getGradeDistribution().get(0).getDeltaToday() + ")")
                                .setForegroundColor(getResources().getColor(R.color.tv_red))
                                .into(tvSpa10);
                        // The proportion row shows the percentage value with a "%" appended and no
                        // rounding here.
                        tvSpa10Proportion.setText(rankDetailBean.getData().getPsaData().getGradeDistribution().get(0).getPercentage() + "%");
                        tvSpa9Name.setText(rankDetailBean.getData().getPsaData().getGradeDistribution().get(1).getName());
                        RxTextTool.getBuilder(rankDetailBean.getData().getPsaData().getGradeDistribution().get(1).getTotal() + "").append("(+" + rankDetailBean.getData().getPsaData().getGradeDistribution().get(1).getDeltaToday() + ")")
                                .setForegroundColor(getResources().getColor(R.color.tv_red))
                                .into(tvSpa9);
                        tvSpa9Proportion.setText(rankDetailBean.getData().getPsaData().getGradeDistribution().get(1).getPercentage() + "%");
                        tvSpa8Name.setText(rankDetailBean.getData().getPsaData().getGradeDistribution().get(2).getName());
                        RxTextTool.getBuilder(rankDetailBean.getData().getPsaData().getGradeDistribution().get(2).getTotal() + "").append("(+" + rankDetailBean.getData().getPsaData().getGradeDistribution().get(2).getDeltaToday() + ")")
                                .setForegroundColor(getResources().getColor(R.color.tv_red))
                                .into(tvSpa8);
                        tvSpa8Proportion.setText(rankDetailBean.getData().getPsaData().getGradeDistribution().get(2).getPercentage() + "%");
                        tvSpaOtherName.setText(rankDetailBean.getData().getPsaData().getGradeDistribution().get(3).getName());
                        RxTextTool.getBuilder(rankDetailBean.getData().getPsaData().getGradeDistribution().get(3).getTotal() + "").append("(+" + rankDetailBean.getData().getPsaData().getGradeDistribution().get(3).getDeltaToday() + ")")
                                .setForegroundColor(getResources().getColor(R.color.tv_red))
                                .into(tvSpaOther);
                        tvSpaOtherProportion.setText(rankDetailBean.getData().getPsaData().getGradeDistribution().get(3).getPercentage() + "%");
                    }
                }, throwable -> {
                    // Network or parse errors only log and show a toast; views keep whatever the
                    // previous response put there.
                    Log.e("rx", "getRankDetail: " + throwable.getMessage());
                    ToastUtils.show(getString(R.string.str_http_error));
                });
    }

    /**
     * Turns off drag, scale, pinch and highlight, so the line chart is a static picture. The
     * no-data text is shown until updateLine supplies data.
     */
    private void initLine() {
        chart1.getDescription().setEnabled(false);
        chart1.setDragEnabled(false);
        chart1.setScaleEnabled(false);
        chart1.setPinchZoom(false);
        chart1.setHighlightPerDragEnabled(false);
        chart1.setBackgroundColor(getResources().getColor(R.color.bg_blue_rank));
        chart1.getLegend().setEnabled(false);
        chart1.animateXY(1000, 1000);//启动动画
        chart1.setExtraRightOffset(15);
        chart1.setNoDataText("正在统计更多数据");
        chart1.setNoDataTextColor(getResources().getColor(R.color.white));


    }

    /**
     * Restyles both axes on every call, then replaces the chart data. The right axis has tiny
     * labels coloured like the chart background, so its labels are effectively hidden while its
     * dashed grid lines draw the horizontal guides. The left axis carries the readable labels.
     */
    private void updateLine(List<String> dates, List<Entry> values) {
        XAxis xAxis = chart1.getXAxis();
        //设置X轴的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // At most about four date labels are drawn, and the first and last are moved inward rather
        // than clipped at the edges.
        xAxis.setLabelCount(4);
        //这个参数设为true时，会避免第一个和最后一个显示在边缘，如果是false可能显示在边缘
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setTextColor(getResources().getColor(R.color.tv_blue_rank));
        // IndexAxisValueFormatter returns the label at index x, and gives an empty label for an x
        // outside the list.
        xAxis.setValueFormatter(new IndexAxisValueFormatter(dates));
        xAxis.setDrawGridLines(false);//不绘制网格线
        xAxis.setDrawAxisLine(false);
        YAxis datasRight = chart1.getAxisRight();
        datasRight.removeAllLimitLines();//删除所有限制线
        datasRight.setDrawAxisLine(false);//关闭右轴
        datasRight.setDrawGridLines(true);//开启网格线
        datasRight.setTextSize(1f);//修改文字大小
        datasRight.setTextColor(getResources().getColor(R.color.bg_blue_rank));
        //虚线网格：线段长度5，间隔10，偏移量20
        datasRight.enableGridDashedLine(5f, 10f, 20f);
        datasRight.setGridColor(getResources().getColor(R.color.tv_blue_rank));

        YAxis datasLeft = chart1.getAxisLeft();
        datasLeft.removeAllLimitLines();
        datasLeft.setDrawAxisLine(false);
        datasLeft.setDrawGridLines(false);//不绘制网格线
        datasLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        // leftAxis is the same object as datasLeft, so these settings add to the ones above rather
        // than configuring a second axis.
        YAxis leftAxis = chart1.getAxisLeft();
        leftAxis.setLabelCount(10);
        leftAxis.setTextSize(9f);//修改文字大小
        leftAxis.setValueFormatter(new MyValueFormatter());
        leftAxis.setTextColor(getResources().getColor(R.color.tv_blue_rank));
        leftAxis.setAxisLineColor(getResources().getColor(R.color.tv_blue_rank));
        leftAxis.setTextColor(getResources().getColor(R.color.tv_blue_rank));
        // create a dataset and give it a type
        LineDataSet set1 = new LineDataSet(values, "DataSet 1");
        // The dataset label never shows because initLine disables the legend. The bezier mode
        // smooths the line, and the green drawable fills the area under it.
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        set1.setAxisDependency(YAxis.AxisDependency.LEFT);
        set1.setColor(getResources().getColor(R.color.bg_green_rank));
        set1.setLineWidth(1.5f);
        set1.setDrawCircles(false);//不绘制圆点
        set1.setDrawValues(false);//是否显示文字
        set1.setFillDrawable(ContextCompat.getDrawable(this, R.drawable.bg_common_green_unclick));
        set1.setDrawFilled(true);//图层效果（需要背景显示）
        set1.setDrawValues(false);
        set1.setHighlightEnabled(false);//点击后不显示中心线

        // create a data object with the data sets
        LineData data = new LineData(set1);
        // set data
        chart1.setData(data);
        // Forces a redraw so the new data appears without waiting for a layout pass.
        chart1.invalidate();
    }

    /**
     * Makes the bar chart static like the line chart, with no shadows or grid background. The
     * no-data text stays visible until upDateBarChart sets data.
     */
    private void initBarChart() {
        chart2.setDragEnabled(false);
        chart2.setScaleEnabled(false);
        chart2.setPinchZoom(false);
        chart2.setHighlightPerDragEnabled(false);

        chart1.setExtraRightOffset(-15);

        chart2.setDrawBarShadow(false);
        chart2.setDrawGridBackground(false);
        chart2.getDescription().setEnabled(false);
        chart2.animateXY(1000, 1000);//设置图表的渲染
        chart2.setNoDataText("正在统计更多数据");
        chart2.setNoDataTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Follows the same axis scheme as updateLine: hidden right-axis labels with a dashed grid, and
     * readable left-axis labels formatted by MyDecimalValueFormatter.
     */
    private void upDateBarChart(List<String> dates, List<BarEntry> values) {
        XAxis xAxis = chart2.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // 可以设置显示的位置
        xAxis.setDrawGridLines(false);//不绘制网格线
        xAxis.setDrawAxisLine(false);//不绘制轴线
        xAxis.setTextColor(getResources().getColor(R.color.tv_blue_rank));
        xAxis.setValueFormatter(new IndexAxisValueFormatter(dates));

        // Caps the label count at seven but never asks for more labels than bars. Example: 30
        // daily bars give 7 labels, and 3 monthly bars give 3.
        xAxis.setLabelCount(Math.min(dates.size(), 7));
        chart2.getAxisLeft().setDrawGridLines(false);

        chart2.getLegend().setEnabled(false);   // 图例
        YAxis datasRight = chart2.getAxisRight();
        datasRight.removeAllLimitLines();//删除所有限制线
        datasRight.setDrawAxisLine(false);//关闭右轴
        datasRight.setDrawGridLines(true);//开启网格线
        datasRight.setTextSize(1f);//修改文字大小
        datasRight.setTextColor(getResources().getColor(R.color.bg_blue_rank));
        //虚线网格：线段长度5，间隔10，偏移量20
        datasRight.enableGridDashedLine(5f, 10f, 20f);
        datasRight.setGridColor(getResources().getColor(R.color.tv_blue_rank));
        YAxis datasLeft = chart2.getAxisLeft();
        datasLeft.removeAllLimitLines();//删除所有限制线
        datasLeft.setValueFormatter(new MyDecimalValueFormatter());//格式化显示数据
        datasLeft.setDrawAxisLine(false);//关闭左轴
        datasLeft.setDrawGridLines(false);//不绘制网格线
        datasLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        YAxis leftAxis = chart2.getAxisLeft();
        leftAxis.setLabelCount(10);
        leftAxis.setTextSize(9f);
        leftAxis.setTextColor(getResources().getColor(R.color.tv_blue_rank));
        leftAxis.setAxisLineColor(getResources().getColor(R.color.tv_blue_rank));
        leftAxis.setTextColor(getResources().getColor(R.color.tv_blue_rank));

        List<IBarDataSet> dataSets = new ArrayList<>();
        BarDataSet set1 = new BarDataSet(values, "Data Set");
        // The chart library cycles the colour list by entry index, so with eight bars the seventh
        // and eighth reuse the first two colours.
        set1.setColors(ColorTemplate.rgb("#F94144"), ColorTemplate.rgb("#F3722C"), ColorTemplate.rgb("#F8961E"),
                ColorTemplate.rgb("#F9C74F"), ColorTemplate.rgb("#90BE6D"), ColorTemplate.rgb("#2D9CDB"));
        // The value of each bar is drawn above it in white, using the formatter set on the BarData
        // below.
        set1.setDrawValues(true);
        set1.setValueTextColor(getResources().getColor(R.color.white));
        set1.setValueTextSize(12f);

        dataSets.add(set1);

        BarData data = new BarData(dataSets);
        data.setValueFormatter(new MyDecimalValueFormatter());
        // Each bar takes half of the spacing between x positions, which leaves a visible gap
        // between neighbours.
        data.setBarWidth(0.5f);
        chart2.setData(data);
        chart2.invalidate();
    }

    private void initPieChart() {
        chart2.setNoDataText("正在统计更多数据");
        chart2.setNoDataTextColor(getResources().getColor(R.color.white));
        // Percent mode scales the slice values to shares of the total. Values are not drawn,
        // though, so this only affects the chart's internal values.
        chart3.setUsePercentValues(true);//使用百分比的比例
        chart3.getDescription().setEnabled(false);//设置图表的描述是否可见

        //设置拖动因子（手指离开屏幕后还可以拖动用多少）
        chart3.setDragDecelerationFrictionCoef(0.95f);

        // The hole and the translucent ring share the screen background colour, so the pie reads
        // as a ring.
        chart3.setDrawHoleEnabled(true);//显示饼状图中间的圆
        chart3.setHoleColor(getResources().getColor(R.color.bg_blue_rank));//中间圆的颜色

        chart3.setTransparentCircleColor(getResources().getColor(R.color.bg_blue_rank));

        chart3.setTransparentCircleAlpha(110);

        chart3.setRotationEnabled(false);//可否手动旋转

        chart3.setHighlightPerTapEnabled(true);//设置点击某项是否有效果（放大）
        chart3.getLegend().setEnabled(false);  //图例
    }

    private void updatePieChart(List<PieEntry> entries) {
        // The label is never shown, since the legend is disabled in initPieChart.
        PieDataSet dataSet = new PieDataSet(entries, "Election Results");

        dataSet.setDrawIcons(false);
        dataSet.setDrawValues(false);

        //添加颜色
        ArrayList<Integer> colors = new ArrayList<>();
        // The four colours are applied to the slices in order, matching the four text rows. A
        // fifth slice would wrap back to the first colour.
        colors.add(ColorTemplate.rgb("#F7356A"));
        colors.add(ColorTemplate.rgb("#EF6D6B"));
        colors.add(ColorTemplate.rgb("#6BC664"));
        colors.add(ColorTemplate.rgb("#09CEA5"));

        //给每个扇区着色
        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        data.setDrawValues(false);
        chart3.setData(data);

        chart3.invalidate();
    }


    /**
     * Click dispatcher for the toolbar, the top image, the three grade buttons and the source
     * selector. Branches that need loaded data return early while rankDetailBean is null.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.iv_top, R.id.tv_num, R.id.tv_num2, R.id.tv_num3, R.id.tv_psa})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                if (rankDetailBean == null) break;
                // Builds the share link from the card id, and the share image from its key, title
                // and description, all taken from the last successful response.
                ShareUtils.showShareDialog(this, "https://www.cardapp.example/h5/#/pages/PSADetail/index?id=" + rankDetailBean.getId(), "https://cs.cardapp.example" + rankDetailBean.getShareImageKey(), rankDetailBean.getShareTitle(), rankDetailBean.getShareDescription());
                break;
            case R.id.iv_top:
                if (rankDetailBean == null) break;
                images.clear();
                // The front image always goes first and the back image is added only when its key
                // is not blank. Index 0 opens the viewer on the front.
                images.add("/" + rankDetailBean.getFrontImageKey());
                if (StringUtils.isNotBlank(rankDetailBean.getBackImageKey())) {
                    images.add("/" + rankDetailBean.getBackImageKey());
                }
                DialogManager.showPhoto(this, images, 0);
                break;
            case R.id.tv_num:
                // Button highlighting changes even when no request follows. Example: with two PSA
                // entries, tapping the third button turns it yellow, but the size check (needs
                // more than 2) stops the reload.
                tvNum.setBackground(getResources().getDrawable(R.drawable.shape_gradient_yellow2));
                tvNum2.setBackground(getResources().getDrawable(R.drawable.shape_gradient_blue2));
                tvNum3.setBackground(getResources().getDrawable(R.drawable.shape_gradient_blue2));
                // The index tried grows with the button, 0, 1 or 2, and the size check requires
                // more than that index so get() stays in range. The list used is the one selected
                // by isPSA.
                if (rankDetailBean != null && rankDetailBean.getRelatedCertificationList() != null && (isPSA ? relatedCertificationListPSA : relatedCertificationListBSG).size() > 0) {
                    if (isPSA) {
                        getRankDetail(relatedCertificationListPSA.get(0).getId());
                    } else {
                        getRankDetail(relatedCertificationListBSG.get(0).getId());
                    }
                }
                break;
            case R.id.tv_num2:
                tvNum2.setBackground(getResources().getDrawable(R.drawable.shape_gradient_yellow2));
                tvNum.setBackground(getResources().getDrawable(R.drawable.shape_gradient_blue2));
                tvNum3.setBackground(getResources().getDrawable(R.drawable.shape_gradient_blue2));
                if (rankDetailBean != null && rankDetailBean.getRelatedCertificationList() != null && (isPSA ? relatedCertificationListPSA : relatedCertificationListBSG).size() > 1) {
                    if (isPSA) {
                        getRankDetail(relatedCertificationListPSA.get(1).getId());
                    } else {
                        getRankDetail(relatedCertificationListBSG.get(1).getId());
                    }
                }
                break;
            case R.id.tv_num3:
                tvNum3.setBackground(getResources().getDrawable(R.drawable.shape_gradient_yellow2));
                tvNum2.setBackground(getResources().getDrawable(R.drawable.shape_gradient_blue2));
                tvNum.setBackground(getResources().getDrawable(R.drawable.shape_gradient_blue2));
                if (rankDetailBean != null && rankDetailBean.getRelatedCertificationList() != null && (isPSA ? relatedCertificationListPSA : relatedCertificationListBSG).size() > 2) {
                    if (isPSA) {
                        getRankDetail(relatedCertificationListPSA.get(2).getId());
                    } else {
                        getRankDetail(relatedCertificationListBSG.get(2).getId());
                    }
                }
                break;
            case R.id.tv_psa:
                DialogManager.PSADialog(this, isHaveBSG, new PSAPopupView.OnMyConfirmListener() {
                    @Override
                    public void onConfirm(boolean isPsa) {
                        // Only the flag and the button texts change here. No request is sent, and
                        // the tvPsa label keeps its current text.
                        isPSA = isPsa;
                        initShowByIsPSA();
                    }
                });
                break;
        }
    }

    /**
     * Sets tvPsa's label and isPSA from the first entry, splits the list by source, records
     * whether any BGS entry exists, and finally refreshes the grade buttons.
     */
    private void checkedPSAOrBGS() {//是否PSA或者BGS
        // Every related certification needs a non-null source. The first entry decides the group;
        // with none, the group stays PSA and both lists are emptied. Each entry goes to the PSA or
        // BGS list by its own source. Example: sources PSA, BGS, PSA give two PSA entries and one
        // BGS; sources BGS, PSA give one PSA entry and one BGS entry.
        if (relatedCertificationList.isEmpty() || relatedCertificationList.get(0).getSource().equals(getString(R.string.str_psa))) {
            tvPsa.setText(getString(R.string.str_psa));
            isPSA = true;
        } else {
            isPSA = false;
            tvPsa.setText(getString(R.string.str_bgs));
        }
        relatedCertificationListPSA.clear();
        relatedCertificationListBSG.clear();
        for (int i = 0; i < relatedCertificationList.size(); i++) {
            if (relatedCertificationList.get(i).getSource().equals(getString(R.string.str_psa))) {
                relatedCertificationListPSA.add(relatedCertificationList.get(i));
            } else {
                relatedCertificationListBSG.add(relatedCertificationList.get(i));
            }
        }
        // isHaveBSG is passed to the PSA dialog so it can offer the BGS choice only when there are
        // BGS entries.
        if (relatedCertificationListBSG.size() > 0) {
            isHaveBSG = true;
        } else {
            isHaveBSG = false;
        }
        initShowByIsPSA();
    }

    /**
     * Shows the grades of the selected list on the three buttons. Size 3 shows all three, size 2
     * hides the third, and size 1 hides the second and third. With an empty list the loop never
     * runs, and with more than three entries no branch matches, so in both cases the buttons keep
     * their earlier text and visibility. tvNum is never hidden.
     */
    private void initShowByIsPSA() {
        if (isPSA) {
            for (int i = 0; i < relatedCertificationListPSA.size(); i++) {
                if (relatedCertificationListPSA.size() == 3) {
                    tvNum.setText(relatedCertificationListPSA.get(0).getGrade());
                    tvNum2.setText(relatedCertificationListPSA.get(1).getGrade());
                    tvNum3.setText(relatedCertificationListPSA.get(2).getGrade());
                    tvNum2.setVisibility(View.VISIBLE);
                    tvNum3.setVisibility(View.VISIBLE);
                } else if (relatedCertificationListPSA.size() == 2) {
                    tvNum.setText(relatedCertificationListPSA.get(0).getGrade());
                    tvNum2.setText(relatedCertificationListPSA.get(1).getGrade());
                    tvNum2.setVisibility(View.VISIBLE);
                    tvNum3.setVisibility(View.INVISIBLE);
                } else if (relatedCertificationListPSA.size() == 1) {
                    tvNum.setText(relatedCertificationListPSA.get(0).getGrade());
                    tvNum2.setVisibility(View.INVISIBLE);
                    tvNum3.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            for (int i = 0; i < relatedCertificationListBSG.size(); i++) {
                if (relatedCertificationListBSG.size() == 3) {
                    tvNum.setText(relatedCertificationListBSG.get(0).getGrade());
                    tvNum2.setText(relatedCertificationListBSG.get(1).getGrade());
                    tvNum3.setText(relatedCertificationListBSG.get(2).getGrade());
                    tvNum2.setVisibility(View.VISIBLE);
                    tvNum3.setVisibility(View.VISIBLE);
                } else if (relatedCertificationListBSG.size() == 2) {
                    tvNum.setText(relatedCertificationListBSG.get(0).getGrade());
                    tvNum2.setText(relatedCertificationListBSG.get(1).getGrade());
                    tvNum2.setVisibility(View.VISIBLE);
                    tvNum3.setVisibility(View.INVISIBLE);
                } else if (relatedCertificationListBSG.size() == 1) {
                    tvNum.setText(relatedCertificationListBSG.get(0).getGrade());
                    tvNum2.setVisibility(View.INVISIBLE);
                    tvNum3.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    private TextView popTotal;
    private TextView popDelta;
    private TextView psaDistribution;

    //设置文字
    private void bindView() {
        // The lookups for the grade rows must run before any response arrives, because the
        // getRankDetail callback writes to these fields.
        popTotal = (TextView) findViewById(R.id.pop_total);
        popDelta = (TextView) findViewById(R.id.pop_delta);
        psaDistribution = (TextView) findViewById(R.id.psa_distribution);
        tvSpa10Name = (TextView) findViewById(R.id.tv_spa10_name);
        tvSpa9Name = (TextView) findViewById(R.id.tv_spa9_name);
        tvSpa8Name = (TextView) findViewById(R.id.tv_spa8_name);
        tvSpaOtherName = (TextView) findViewById(R.id.tv_spa_other_name);
        tvSpa10 = (TextView) findViewById(R.id.tv_spa10_num);
        tvSpa9 = (TextView) findViewById(R.id.tv_spa9_num);
        tvSpa8 = (TextView) findViewById(R.id.tv_spa8_num);
        tvSpaOther = (TextView) findViewById(R.id.tv_spa_other_num);
        tvSpa10Proportion = (TextView) findViewById(R.id.tv_spa10_proportion);
        tvSpa9Proportion = (TextView) findViewById(R.id.tv_spa9_proportion);
        tvSpa8Proportion = (TextView) findViewById(R.id.tv_spa8_proportion);
        tvSpaOtherProportion = (TextView) findViewById(R.id.tv_spa_other_proportion);


        // Each section header is built from the shared str_p prefix in the brand colour, followed
        // by its own title, all bold italic.
        RxTextTool.getBuilder(getString(R.string.str_p))
                .setForegroundColor(getResources().getColor(R.color.brand_color))
                .setBoldItalic().append(getString(R.string.str_op_total))
                .setBoldItalic().into(popTotal);

        RxTextTool.getBuilder(getString(R.string.str_p))
                .setForegroundColor(getResources().getColor(R.color.brand_color))
                .setBoldItalic().append(getString(R.string.str_op_add)).setBoldItalic()
                .into(popDelta);
        RxTextTool.getBuilder(getString(R.string.str_p))
                .setForegroundColor(getResources().getColor(R.color.brand_color))
                .setBoldItalic().append(getString(R.string.str_sa)).setBoldItalic()
                .into(psaDistribution);
        chart1.setNoDataText("正在统计更多数据");
        chart1.setNoDataTextColor(getResources().getColor(R.color.white));
        chart2.setNoDataText("正在统计更多数据");
        chart2.setNoDataTextColor(getResources().getColor(R.color.white));
        chart3.setNoDataText("正在统计更多数据");
        chart3.setNoDataTextColor(getResources().getColor(R.color.white));
        // The three chart setups run after the no-data texts, so every chart shows its placeholder
        // before the first response.
        initLine();
        initBarChart();
        initPieChart();

        // Six total-timeframe choices whose positions 0 to 5 map to the codes in the click handler
        // below. The first starts selected to match the "2W" default.
        RankStateBean stateBean = new RankStateBean("2周", true);
        stateData.add(stateBean);
        stateBean = new RankStateBean("1月", false);
        stateData.add(stateBean);
        stateBean = new RankStateBean("3月", false);
        stateData.add(stateBean);
        stateBean = new RankStateBean("6月", false);
        stateData.add(stateBean);
        stateBean = new RankStateBean("1年", false);
        stateData.add(stateBean);
        stateBean = new RankStateBean("至今", false);
        stateData.add(stateBean);
        stateAdapter = new RankNewAddedAdapter(stateData);
        recyclerView.setAdapter(stateAdapter);
        stateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Keeps exactly one item selected, the tapped one. notifyDataSetChanged then
                // redraws every row so the old highlight clears.
                for (int i = 0; i < stateData.size(); i++) {
                    if (i == position) {
                        stateData.get(i).setSelect(true);
                    } else {
                        stateData.get(i).setSelect(false);
                    }
                }
                stateAdapter.notifyDataSetChanged();
                // Example: position 3 sets "6M". A position outside 0 to 5 would leave the
                // previous code in place.
                switch (position) {
                    case 0:
                        totalTimeframe = "2W";
                        break;
                    case 1:
                        totalTimeframe = "1M";
                        break;
                    case 2:
                        totalTimeframe = "3M";
                        break;
                    case 3:
                        totalTimeframe = "6M";
                        break;
                    case 4:
                        totalTimeframe = "1Y";
                        break;
                    case 5:
                        totalTimeframe = "ALL";
                        break;
                }
                // Reloads the same card with the new total range; deltaTimeframe keeps its current
                // value, and the full screen, including the related-certification split, is
                // rebuilt.
                getRankDetail(idReal);
            }
        });

        // Three delta choices mapped to DAILY, WEEKLY and MONTHLY by position. The first starts
        // selected to match the default.
        stateBean = new RankStateBean("每日新增", true);
        stateData2.add(stateBean);
        stateBean = new RankStateBean("每周新增", false);
        stateData2.add(stateBean);
        stateBean = new RankStateBean("每月新增", false);
        stateData2.add(stateBean);
        stateAdapter2 = new RankState2Adapter(stateData2);
        recyclerView2.setAdapter(stateAdapter2);
        stateAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                for (int i = 0; i < stateData2.size(); i++) {
                    if (i == position) {
                        stateData2.get(i).setSelect(true);
                    } else {
                        stateData2.get(i).setSelect(false);
                    }
                }
                stateAdapter2.notifyDataSetChanged();
                switch (position) {
                    case 0:
                        deltaTimeframe = "DAILY";
                        break;
                    case 1:
                        deltaTimeframe = "WEEKLY";
                        break;
                    case 2:
                        deltaTimeframe = "MONTHLY";
                        break;
                }
                // Reloads with the new delta range and the unchanged totalTimeframe.
                getRankDetail(idReal);
            }
        });
        //滚动超过100时显示标题栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // On versions below API 23 no listener is attached, so the toolbar keeps the alpha set in
        // the layout.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                                                @Override
                                                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                                                    // The toolbar switches fully between transparent and
                                                    // opaque at 100 pixels of scroll, with no fade.
                                                    // Example: a scrollY of 99 hides it and 100 shows
                                                    // it.
                                                    if (scrollY < 100) {
                                                        llToolBar.setAlpha(0);
                                                    } else {
                                                        llToolBar.setAlpha(1);
                                                    }
                                                }
                                            }
        );
        }
    }
}
