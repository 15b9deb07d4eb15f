/*
 * Shows a drop-down filter panel for a group-buy list. It holds five option lists (status,
 * progress sort, price sort, series, spec) and one current value string for each list. onCreate
 * reads the selected entry of each list into those strings and the header views, then fills a
 * single RecyclerView from the list that type picks. Tapping a list row or a header label sends
 * all five values to the server through getShopCategoryTwo, which refills the lists and, on
 * success, switches which list is shown. The progress, price, clear and confirm controls instead
 * post the five values as an EventCategoryBean over EventBus, empty all five lists and dismiss the
 * panel.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.adapter.PopBottomAdapter2;
import com.ixvirel.kalazan.mobile.ui.collage.bean.CategoryListBean;
import com.ixvirel.kalazan.mobile.ui.collage.bean.EventCategoryBean;
import com.ixvirel.kalazan.mobile.ui.collage.bean.OptionCommonBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.impl.PartShadowPopupView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rxhttp.RxHttp;

/**
 * 自定义筛选
 */
public class TopPopupNewView extends PartShadowPopupView {

    private Context context;
    private PopBottomAdapter2 adapter;

    /**
     * Goes into the request query string as categoryId. It stays 0 when the one-argument
     * constructor is used.
     */
    private int categoryId;
    private int type; //1-商品状态;2-商品系列；3-商品种类

    private List<OptionCommonBean> states = new ArrayList<>();  //状态
    private List<OptionCommonBean> progress = new ArrayList<>(); //进度
    private List<OptionCommonBean> prices = new ArrayList<>(); //价格
    private List<OptionCommonBean> series = new ArrayList<>();  //系列
    private List<OptionCommonBean> goodSpecs = new ArrayList<>(); //商品种类

    /**
     * The selected progress and price values read in onCreate. They are used only to pick the
     * initial colour and arrow icons.
     */
    private String progressValues;
    private String pricesValues;
    /**
     * The current value of each filter. Each is sent in every request and every posted event. An
     * empty string means no entry of that list was selected.
     */
    private String statesItem = "";
    private String progressItem = "";
    private String pricesItem = "";
    private String seriesItem = "";
    private String goodSpecsItem = "";

    private TextView tv_pay_state; //商品状态
    private TextView tv_pay_content;
    private TextView tv_pay_size;

    /**
     * Set once a selected series or spec entry is found, so that its label turns orange. Nothing
     * in this class sets either flag back to false.
     */
    private boolean isSeriesSelect = false;
    private boolean isGoodSpecsSelect = false;

    /**
     * Leaves all five lists empty, so onCreate finds no selection and the RecyclerView starts with
     * the empty status list.
     */
    public TopPopupNewView(@NonNull Context context) {
        super(context);
        type = 1;
        this.context = context;
    }

    /**
     * Keeps the caller's list objects rather than copies. The clear() and addAll() calls below
     * therefore change the caller's lists too.
     */
    public TopPopupNewView(@NonNull Context context, int type, int categoryId, List<OptionCommonBean> states, List<OptionCommonBean> progress,
                           List<OptionCommonBean> prices, List<OptionCommonBean> series, List<OptionCommonBean> goodSpecs) {
        super(context);
        this.context = context;
        this.type = type;
        this.categoryId = categoryId;
        this.states = states;
        this.progress = progress;
        this.prices = prices;
        this.series = series;
        this.goodSpecs = goodSpecs;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // All views come from view_check_dialog. Only the three header labels are kept in fields,
        // because getShopCategoryTwo updates them after a request.
        RecyclerView recy_choise = findViewById(R.id.recy_choise);
        tv_pay_state = findViewById(R.id.tv_pay_state);
        LinearLayout ll_pay_progress = findViewById(R.id.ll_pay_progress); //进度
        LinearLayout ll_pay_price = findViewById(R.id.ll_pay_price);
        TextView tv_pay_progress = findViewById(R.id.tv_pay_progress);
        ImageView iv_pay_progress_up = findViewById(R.id.iv_pay_progress_up);
        ImageView iv_pay_progress_down = findViewById(R.id.iv_pay_progress_down);
        TextView tv_pay_price = findViewById(R.id.tv_pay_price);
        ImageView iv_pay_price_up = findViewById(R.id.iv_pay_price_up);
        ImageView iv_pay_price_down = findViewById(R.id.iv_pay_price_down);
        tv_pay_content = findViewById(R.id.tv_pay_content);
        tv_pay_size = findViewById(R.id.tv_pay_size);
        TextView tv_clear = findViewById(R.id.tv_clear);
        TextView tv_ok = findViewById(R.id.tv_ok);

        //商品状态
        for (int i = 0; i < states.size(); i++) {
            if (states.get(i).isSelected()) {
                statesItem = states.get(i).getValue();
                tv_pay_state.setText(states.get(i).getName());
            }
        }
        // The status label turns orange whether or not a status was found, unlike the series and
        // spec labels below.
        tv_pay_state.setTextColor(getResources().getColor(R.color.orange));

        //进度
        for (int i = 0; i < progress.size(); i++) {
            if (progress.get(i).isSelected()) {
                progressValues = progress.get(i).getValue();
                progressItem = progress.get(i).getValue();
            }
        }
        // "2" turns the down arrow orange, "1" turns the up arrow orange, and "0" greys both
        // arrows. Any other value, including null when nothing is selected, leaves the layout's
        // default look.
        if ("2".equals(progressValues)) {
            tv_pay_progress.setTextColor(getResources().getColor(R.color.orange));
            iv_pay_progress_up.setImageResource(R.mipmap.ic_up_gray_small);
            iv_pay_progress_down.setImageResource(R.mipmap.ic_down_orange_small);
        } else if ("1".equals(progressValues)) {
            tv_pay_progress.setTextColor(getResources().getColor(R.color.orange));
            iv_pay_progress_up.setImageResource(R.mipmap.ic_up_orange_small);
            iv_pay_progress_down.setImageResource(R.mipmap.ic_down_gray_small);
        } else if ("0".equals(progressValues)) {
            tv_pay_progress.setTextColor(getResources().getColor(R.color.color_txt_title_small));
            iv_pay_progress_up.setImageResource(R.mipmap.ic_up_gray_small);
            iv_pay_progress_down.setImageResource(R.mipmap.ic_down_gray_small);
        }

        //价格
        for (int i = 0; i < prices.size(); i++) {
            if (prices.get(i).isSelected()) {
                pricesValues = prices.get(i).getValue();
                pricesItem = prices.get(i).getValue();
            }
        }
        // Uses the same value-to-icon mapping as progress: "2" down orange, "1" up orange, "0"
        // both grey.
        if ("2".equals(pricesValues)) {
            tv_pay_price.setTextColor(getResources().getColor(R.color.orange));
            iv_pay_price_up.setImageResource(R.mipmap.ic_up_gray_small);
            iv_pay_price_down.setImageResource(R.mipmap.ic_down_orange_small);
        } else if ("1".equals(pricesValues)) {
            tv_pay_price.setTextColor(getResources().getColor(R.color.orange));
            iv_pay_price_up.setImageResource(R.mipmap.ic_up_orange_small);
            iv_pay_price_down.setImageResource(R.mipmap.ic_down_gray_small);
        } else if ("0".equals(pricesValues)) {
            tv_pay_price.setTextColor(getResources().getColor(R.color.color_txt_title_small));
            iv_pay_price_up.setImageResource(R.mipmap.ic_up_gray_small);
            iv_pay_price_down.setImageResource(R.mipmap.ic_down_gray_small);
        }

        //内容
        for (int i = 0; i < series.size(); i++) {
            if (series.get(i).isSelected()) {
                seriesItem = series.get(i).getValue();
                tv_pay_content.setText(series.get(i).getName());
                isSeriesSelect = true;
            }
        }
        if (isSeriesSelect == true) {
            tv_pay_content.setTextColor(getResources().getColor(R.color.orange));
        }

        //尺码
        for (int i = 0; i < goodSpecs.size(); i++) {
            if (goodSpecs.get(i).isSelected()) {
                goodSpecsItem = goodSpecs.get(i).getValue();
                tv_pay_size.setText(goodSpecs.get(i).getName());
                isGoodSpecsSelect = true;
            }
        }
        if (isGoodSpecsSelect == true) {
            tv_pay_size.setTextColor(getResources().getColor(R.color.orange));
        }

        // type decides which of the three lists the single RecyclerView shows. The adapter is
        // given that list object itself, so clearing and refilling it later changes what the
        // adapter holds.
        if (type == 1) {
            adapter = new PopBottomAdapter2(context, states);
        } else if (type == 2) {
            adapter = new PopBottomAdapter2(context, series);
        } else if (type == 3) {
            adapter = new PopBottomAdapter2(context, goodSpecs);
        }
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_choise.setLayoutManager(manager);
        recy_choise.setAdapter(adapter);

        // Reads the row's value from whichever list the current type names, then re-queries with
        // the same type. The server's response, not this tap, decides which entry shows as
        // selected afterwards.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                switch (type) {
                    case 1: //全部状态
                        statesItem = states.get(i).getValue();
                        getShopCategoryTwo(type);
                        break;
                    case 2: //系列
                        seriesItem = series.get(i).getValue();
                        getShopCategoryTwo(type);
                        break;
                    case 3: //尺码
                        goodSpecsItem = goodSpecs.get(i).getValue();
                        getShopCategoryTwo(type);
                        break;
                }
            }
        });

        //总体状态
        tv_pay_state.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                getShopCategoryTwo(1);
            }
        });

        //系列
        tv_pay_content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                getShopCategoryTwo(2);
            }
        });

        //尺码
        tv_pay_size.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                getShopCategoryTwo(3);
            }
        });

        //拼团进度
        ll_pay_progress.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cycles the progress value "2" → "1" → "0" → "2". An empty string matches no
                // branch and is posted unchanged.
                if ("2".equals(progressItem)) {
                    progressItem = "1";
                } else if ("1".equals(progressItem)) {
                    progressItem = "0";
                } else if ("0".equals(progressItem)) {
                    progressItem = "2";
                }
                // Posts all five values, not just progress, so the receiver gets the whole filter
                // at once. The clears then empty the caller's shared lists before the panel
                // closes.
                EventBus.getDefault().post(new EventCategoryBean(statesItem, progressItem, pricesItem, seriesItem, goodSpecsItem));
                states.clear();
                progress.clear();
                prices.clear();
                series.clear();
                goodSpecs.clear();
                dismiss();
            }
        });

        //价格
        ll_pay_price.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Price cycles in a different order from progress: "2" → "0" → "1" → "2". For
                // example, a current price of "1" posts "2". An empty string is posted unchanged.
                if ("2".equals(pricesItem)) {
                    pricesItem = "0";
                } else if ("1".equals(pricesItem)) {
                    pricesItem = "2";
                } else if ("0".equals(pricesItem)) {
                    pricesItem = "1";
                }
                EventBus.getDefault().post(new EventCategoryBean(statesItem, progressItem, pricesItem, seriesItem, goodSpecsItem));
                states.clear();
                progress.clear();
                prices.clear();
                series.clear();
                goodSpecs.clear();
                dismiss();
            }
        });

        tv_clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets only the filter for the list now on show, and keeps the other four
                // values. Example: with type 2, only seriesItem becomes "".
                if (type == 1) {
                    statesItem = "";
                } else if (type == 2) {
                    seriesItem = "";
                } else if (type == 3) {
                    goodSpecsItem = "";
                }
                EventBus.getDefault().post(new EventCategoryBean(statesItem, progressItem, pricesItem, seriesItem, goodSpecsItem));
                states.clear();
                progress.clear();
                prices.clear();
                series.clear();
                goodSpecs.clear();
                dismiss();
            }
        });

        tv_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts the values exactly as the last taps and server responses left them, with
                // no change.
                EventBus.getDefault().post(new EventCategoryBean(statesItem, progressItem, pricesItem, seriesItem, goodSpecsItem));
                states.clear();
                progress.clear();
                prices.clear();
                series.clear();
                goodSpecs.clear();
                dismiss();
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    /**
     * Swaps the adapter's data to the list the argument names. The type field is left as it was,
     * so row taps and the clear button still follow the earlier type. This needs onCreate to have
     * run first, because adapter is created there.
     */
    public void setType(int type) {
        if (type == 1) {
            adapter.setNewInstance(states);
        } else if (type == 2) {
            adapter.setNewInstance(series);
        } else if (type == 3) {
            adapter.setNewInstance(goodSpecs);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * type_ is the list to show once the response arrives. It is stored in type only when the
     * server returns code 200.
     */
    private void getShopCategoryTwo(int type_) {
        // categoryId and a fixed first page of 10 go into the query string. The five option values
        // are added as JSON body fields, and empty strings are sent as they are.
        RxHttp.postJson("/app/collage/ua/getCollageList?categoryId=" + categoryId + "&pageNum=1&pageSize=10")
                .add("statusOption", statesItem)
                .add("progressSortOption", progressItem)
                .add("priceSortOption", pricesItem)
                .add("seriesOption", seriesItem)
                .add("specOption", goodSpecsItem)
                .asClass(CategoryListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(userDetailBean -> {
                    // The response is delivered on the main thread, which the adapter and TextView
                    // updates below require.
                    if (userDetailBean.getCode() == 200) {
                        // Clearing and then refilling the existing lists keeps the same objects
                        // alive. The adapter and the caller keep seeing current contents without
                        // getting new references.
                        states.clear();
                        progress.clear();
                        prices.clear();
                        series.clear();
                        goodSpecs.clear();
                        states.addAll(userDetailBean.getMetadata().getTeamUpFilters().getStatusOptions());
                        progress.addAll(userDetailBean.getMetadata().getTeamUpFilters().getProgressSortOptions());
                        prices.addAll(userDetailBean.getMetadata().getTeamUpFilters().getPriceSortOptions());
                        series.addAll(userDetailBean.getMetadata().getTeamUpFilters().getSeriesOptions());
                        goodSpecs.addAll(userDetailBean.getMetadata().getTeamUpFilters().getSpecOptions());
                        // From here on, row taps and the clear button act on the list that was
                        // just requested.
                        type = type_;
                        // Only the shown list's value and label are re-read from the server's
                        // selected flags. The other four value strings keep what the client last
                        // sent.
                        if (type_ == 1) {
                            adapter.setNewInstance(states);
                            for (int j = 0; j < states.size(); j++) {
                                if (states.get(j).isSelected()) {
                                    statesItem = states.get(j).getValue();
                                    tv_pay_state.setText(states.get(j).getName());
                                }
                            }
                            tv_pay_state.setTextColor(getResources().getColor(R.color.orange));
                        } else if (type_ == 2) {
                            adapter.setNewInstance(series);
                            for (int j = 0; j < series.size(); j++) {
                                if (series.get(j).isSelected()) {
                                    seriesItem = series.get(j).getValue();
                                    tv_pay_content.setText(series.get(j).getName());
                                    isSeriesSelect = true;
                                }
                            }
                            if (isSeriesSelect == true) {
                                tv_pay_content.setTextColor(getResources().getColor(R.color.orange));
                            }
                        } else if (type_ == 3) {
                            adapter.setNewInstance(goodSpecs);
                            for (int j = 0; j < goodSpecs.size(); j++) {
                                if (goodSpecs.get(j).isSelected()) {
                                    goodSpecsItem = goodSpecs.get(j).getValue();
                                    tv_pay_size.setText(goodSpecs.get(j).getName());
                                    isGoodSpecsSelect = true;
                                }
                            }
                            if (isGoodSpecsSelect == true) {
                                tv_pay_size.setTextColor(getResources().getColor(R.color.orange));
                            }
                        }
                        // Redraws the rows after the list contents were replaced in place.
                        adapter.notifyDataSetChanged();
                    } else {
                        // A non-200 code only shows the server message and leaves the lists as
                        // they were. A network or parse error shows the network error message.
                        ToastUtils.show(userDetailBean.getMsg());
                    }
                }, throwable -> {
                    ToastUtils.show(getResources().getString(R.string.str_http_error));
                });
    }

    @Override
    protected int getImplLayoutId() {
        // Supplies the layout that PartShadowPopupView inflates; every findViewById in onCreate
        // looks inside it.
        return R.layout.view_check_dialog;
    }

}
