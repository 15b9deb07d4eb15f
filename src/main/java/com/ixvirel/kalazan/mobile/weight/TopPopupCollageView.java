/*
 * A drop-down filter panel for a collage detail list. On creation it reads the selected entry of
 * each of five option lists (status, progress sort, price sort, series, package type) into
 * selection strings, styles the labels to match, and shows the status, series or package-type list
 * in a RecyclerView according to type. Picking an item or switching tab re-queries
 * /app/collection/detail and refills all five lists in place from the server's filters. Every
 * closing action posts the five selection strings in an EventCategoryBean over EventBus, then
 * empties the lists and dismisses. The constructor keeps the caller's list references, so that
 * emptying also empties the caller's lists.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.adapter.PopBottomAdapter2;
import com.ixvirel.kalazan.mobile.ui.collage.CollageScreen;
import com.ixvirel.kalazan.mobile.ui.collage.bean.CollageBean;
import com.ixvirel.kalazan.mobile.ui.collage.bean.EventCategoryBean;
import com.ixvirel.kalazan.mobile.ui.collage.bean.OptionCommonBean;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.impl.PartShadowPopupView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rxhttp.RxHttp;

public class TopPopupCollageView extends PartShadowPopupView {

    /**
     * Built in onCreate from the list matching type; setType and the item-click path use it, so
     * setType must only run after onCreate.
     */
    private PopBottomAdapter2 adapter;

    private TextView tv_pay_state, tv_pay_content, tv_pay_size;
    private Context context;
    /**
     * Which option list is on screen: 1 = states, 2 = series, 3 = goodSpecs. Item clicks and the
     * clear button read this field to decide which selection string they change.
     */
    private int type;
    private String collageId;
    /**
     * These start empty and are replaced by the second constructor. The network callback clears
     * and refills them in place, so the adapter's list references stay valid.
     */
    private List<OptionCommonBean> states = new ArrayList<>();
    private List<OptionCommonBean> progress = new ArrayList<>();
    private List<OptionCommonBean> prices = new ArrayList<>();
    private List<OptionCommonBean> series = new ArrayList<>();
    private List<OptionCommonBean> goodSpecs = new ArrayList<>();

    /**
     * Leaves every option list empty and collageId null, so the popup opens with the status tab
     * and nothing to show.
     */
    public TopPopupCollageView(@NonNull Context context) {
        super(context);
        this.type = 1;
        this.context = context;
    }

    /**
     * Stores the given lists by reference rather than copying them, so changes made here are
     * visible to the caller.
     */
    public TopPopupCollageView(@NonNull Context context, int type, String collageId, List<OptionCommonBean> states, List<OptionCommonBean> progress,
                               List<OptionCommonBean> prices, List<OptionCommonBean> series, List<OptionCommonBean> goodsSpecs) {
        super(context);
        this.context = context;
        this.type = type;
        this.collageId = collageId;
        this.states = states;
        this.progress = progress;
        this.prices = prices;
        this.series = series;
        this.goodSpecs = goodsSpecs;
    }

    private int categoryId;
    /**
     * The current selections, sent as query parameters and posted on close. An empty string means
     * no filter for that field, and such fields are left out of the request.
     */
    private String statesItem = "";
    private String progressItem = "";
    private String pricesItem = "";
    private String seriesItem = "";
    private String goodSpecsItem = "";
    private TextView tv_pay_progress, tv_pay_price;
    /**
     * Used only in onCreate to choose the initial colours and arrow icons of the two sort rows.
     */
    private String progressValues, pricesValues;
    /**
     * Set when a series or package type is found selected and never reset to false. Once set, that
     * label stays orange even after its selection is cleared.
     */
    private boolean isSeriesSelect = false;
    private boolean isGoodSpecsSelect = false;

    /**
     * 具体的实现类，对应的布局
     */
    @Override
    protected int getImplLayoutId() {
        return R.layout.view_check_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Views are looked up here because getImplLayoutId's layout has been inflated by the time
        // onCreate runs.
        RecyclerView recyclerView = findViewById(R.id.recy_choise);
        tv_pay_state = findViewById(R.id.tv_pay_state);
        LinearLayout ll_pay_progress = findViewById(R.id.ll_pay_progress);
        LinearLayout ll_pay_price = findViewById(R.id.ll_pay_price);
        tv_pay_progress = findViewById(R.id.tv_pay_progress);
        ImageView iv_pay_progress_up = findViewById(R.id.iv_pay_progress_up);
        ImageView iv_pay_progress_down = findViewById(R.id.iv_pay_progress_down);
        tv_pay_price = findViewById(R.id.tv_pay_price);
        ImageView iv_pay_price_up = findViewById(R.id.iv_pay_price_up);
        ImageView iv_pay_price_down = findViewById(R.id.iv_pay_price_down);
        tv_pay_content = findViewById(R.id.tv_pay_content);
        tv_pay_size = findViewById(R.id.tv_pay_size);
        TextView tv_clear = findViewById(R.id.tv_clear);
        TextView tv_ok = findViewById(R.id.tv_ok);

        // If several entries are flagged selected, the last one wins. If none is, statesItem stays
        // "" and the label keeps its layout text, though it is still coloured orange below.
        for (int i = 0; i < states.size(); i++) {
            if (states.get(i).isSelected()) {
                statesItem = states.get(i).getValue();
                tv_pay_state.setText(states.get(i).getName());
            }
        }
        tv_pay_state.setTextColor(((ContextCompat.getColor(getContext(), R.color.orange_color))));

        for (int i = 0; i < progress.size(); i++) {
            if (progress.get(i).isSelected()) {
                progressValues = progress.get(i).getValue();
                progressItem = progress.get(i).getValue();
            }
        }
        // Arrow state: PROGRESS_DESC lights the down arrow, PROGRESS_ASC lights the up arrow, and
        // an empty value greys both. Any other non-empty value leaves the layout's default look.
        if (CollageScreen.PROGRESS_DESC.name().equals(progressValues)) {
            tv_pay_progress.setTextColor(((ContextCompat.getColor(getContext(), R.color.orange_color))));
            iv_pay_progress_up.setImageResource(R.mipmap.ic_up_gray_small);
            iv_pay_progress_down.setImageResource(R.mipmap.ic_down_orange_small);
        } else if (CollageScreen.PROGRESS_ASC.name().equals(progressValues)) {
            tv_pay_progress.setTextColor(((ContextCompat.getColor(getContext(), R.color.orange_color))));
            iv_pay_progress_up.setImageResource(R.mipmap.ic_up_orange_small);
            iv_pay_progress_down.setImageResource(R.mipmap.ic_down_gray_small);
        } else if (StringUtils.isEmpty(progressItem)) {
            tv_pay_progress.setTextColor(((ContextCompat.getColor(getContext(), R.color.color_txt_title_small))));
            iv_pay_progress_up.setImageResource(R.mipmap.ic_up_gray_small);
            iv_pay_progress_down.setImageResource(R.mipmap.ic_down_gray_small);
        }

        for (int i = 0; i < prices.size(); i++) {
            if (prices.get(i).isSelected()) {
                pricesValues = prices.get(i).getValue();
                pricesItem = prices.get(i).getValue();
            }
        }
        // Same three-way styling as the progress row, keyed on the selected price value.
        if (CollageScreen.PRICE_DESC.name().equals(pricesValues)) {
            tv_pay_price.setTextColor(((ContextCompat.getColor(getContext(), R.color.orange_color))));
            iv_pay_price_up.setImageResource(R.mipmap.ic_up_gray_small);
            iv_pay_price_down.setImageResource(R.mipmap.ic_down_orange_small);
        } else if (CollageScreen.PRICE_ASC.name().equals(pricesValues)) {
            tv_pay_price.setTextColor(((ContextCompat.getColor(getContext(), R.color.orange_color))));
            iv_pay_price_up.setImageResource(R.mipmap.ic_up_orange_small);
            iv_pay_price_down.setImageResource(R.mipmap.ic_down_gray_small);
        } else if (StringUtils.isEmpty(pricesValues)) {
            tv_pay_price.setTextColor(((ContextCompat.getColor(getContext(), R.color.color_txt_title_small))));
            iv_pay_price_up.setImageResource(R.mipmap.ic_up_gray_small);
            iv_pay_price_down.setImageResource(R.mipmap.ic_down_gray_small);
        }

        // Restores the chosen series name into its label, and below, the chosen package type into
        // its label, colouring each only when a selection was found.
        for (int i = 0; i < series.size(); i++) {
            if (series.get(i).isSelected()) {
                seriesItem = series.get(i).getValue();
                tv_pay_content.setText(series.get(i).getName());
                isSeriesSelect = true;
            }
        }
        if (isSeriesSelect)
            tv_pay_content.setTextColor(((ContextCompat.getColor(getContext(), R.color.orange_color))));
        for (int i = 0; i < goodSpecs.size(); i++) {
            if (goodSpecs.get(i).isSelected()) {
                goodSpecsItem = goodSpecs.get(i).getValue();
                tv_pay_size.setText(goodSpecs.get(i).getName());
                isGoodSpecsSelect = true;
            }
        }
        if (isGoodSpecsSelect)
            tv_pay_size.setTextColor(((ContextCompat.getColor(getContext(), R.color.orange_color))));

        // Picks the list the RecyclerView shows. The same list objects are refilled later by
        // getShopCategoryTwo.
        if (type == 1) {
            adapter = new PopBottomAdapter2(context, states);
        } else if (type == 2) {
            adapter = new PopBottomAdapter2(context, series);
        } else if (type == 3) {
            adapter = new PopBottomAdapter2(context, goodSpecs);
        }
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // Records the tapped value, then re-queries with it included. The response's selected
        // flags then decide the label text and may overwrite the value just stored.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (type) {
                    case 1:
                        statesItem = states.get(position).getValue();
                        getShopCategoryTwo(1);
                        break;
                    case 2:
                        seriesItem = series.get(position).getValue();
                        getShopCategoryTwo(2);
                        break;
                    case 3:
                        goodSpecsItem = goodSpecs.get(position).getValue();
                        getShopCategoryTwo(3);
                        break;

                }
            }
        });

        // Switching tabs updates the type field first, so later item clicks and clear act on this
        // tab. It then fetches fresh lists so the tab shows current server options.
        tv_pay_state.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                getShopCategoryTwo(type);
            }
        });

        tv_pay_content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                getShopCategoryTwo(type);
            }
        });

        tv_pay_size.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 3;
                getShopCategoryTwo(type);
            }
        });

        ll_pay_progress.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cycles the progress sort: DESC -> ASC -> none -> DESC
                if (CollageScreen.PROGRESS_DESC.name().equals(progressItem)) {
                    // Example of the cycle: an empty value becomes PROGRESS_DESC, one tap later
                    // PROGRESS_ASC, and a third tap clears it. pricesItem is left as it is.
                    progressItem = CollageScreen.PROGRESS_ASC.name();
                } else if (CollageScreen.PROGRESS_ASC.name().equals(progressItem)) {
                    progressItem = "";
                } else if (StringUtils.isEmpty(progressItem)) {
                    progressItem = CollageScreen.PROGRESS_DESC.name();
                }
                // The event carries the strings, not the lists, so clearing the shared lists
                // afterwards does not change what listeners receive.
                EventBus.getDefault().post(new EventCategoryBean(statesItem, progressItem, pricesItem, seriesItem, goodSpecsItem));
                states.clear();
                progress.clear();
                prices.clear();
                series.clear();
                goodSpecs.clear();
                dismiss();
            }
        });

        ll_pay_price.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Price cycles the same way as progress: empty to PRICE_DESC, then PRICE_ASC, then
                // empty. Because getShopCategoryTwo prefers progress, a price sort only reaches
                // its own queries when no progress sort is set, though both are posted here.
                if (CollageScreen.PRICE_ASC.name().equals(pricesItem)) {
                    pricesItem = "";
                } else if (CollageScreen.PRICE_DESC.name().equals(pricesItem)) {
                    pricesItem = CollageScreen.PRICE_ASC.name();
                } else if (StringUtils.isEmpty(pricesItem)) {
                    pricesItem = CollageScreen.PRICE_DESC.name();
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
            public void onClick(View v) {
                // Clears only the active tab's selection. The other tabs' selections and both
                // sorts are kept in the posted event.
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
            public void onClick(View v) {
                // Confirms the selections as they stand, without another request.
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
     * Swaps the list on screen without changing the type field. Item clicks and clear still act on
     * whatever tab the field names, which may differ from the list shown.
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
     * The parameter shadows the type field. It decides which tab's list is shown and whose label
     * is refreshed when the response arrives.
     */
    private void getShopCategoryTwo(int type) {
        // Progress sort takes precedence over price sort
        String sort = "";
        if (StringUtils.isNotBlank(progressItem)) {
            sort = progressItem;
        } else if (StringUtils.isNotBlank(pricesItem)) {
            sort = pricesItem;
        }
        // Always asks for the first page of ten. Only non-blank selections are added, so a cleared
        // filter is omitted entirely rather than sent empty.
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("id", collageId);
        map.put("pageNumber", 1);
        map.put("pageSize", 10);
        if (StringUtils.isNotBlank(statesItem)) {
            map.put("status", statesItem);
        }
        if (StringUtils.isNotBlank(sort)) {
            map.put("sort", sort);
        }
        if (StringUtils.isNotBlank(seriesItem)) {
            map.put("series", seriesItem);
        }
        if (StringUtils.isNotBlank(goodSpecsItem)) {
            map.put("packageType", goodSpecsItem);
        }
        // Results are observed on the main thread because the callback touches the adapter and
        // TextViews.
        RxHttp.get("/app/collection/detail")
                .addAll(map)
                .asClass(CollageBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                })
                .subscribe(baseResponseBean -> {
                    // All five lists are cleared and refilled even though only one is shown. The
                    // next tab switch or closing event then works from the server's latest
                    // options.
                    if (baseResponseBean.getCode() == 200) {
                        states.clear();
                        progress.clear();
                        prices.clear();
                        series.clear();
                        goodSpecs.clear();
                        states.addAll(baseResponseBean.getData().getTeamUpFilters().getStatus());
                        progress.addAll(baseResponseBean.getData().getTeamUpFilters().getSortProgress());
                        prices.addAll(baseResponseBean.getData().getTeamUpFilters().getSortPrice());
                        series.addAll(baseResponseBean.getData().getTeamUpFilters().getSeries());
                        goodSpecs.addAll(baseResponseBean.getData().getTeamUpFilters().getPackageTypes());

                        // Only the requested tab's label and selection string are re-derived from
                        // the selected flags. If nothing in that list is flagged, the old
                        // selection string and label text stay.
                        if (type == 1) {
                            adapter.setNewInstance(states);
                            for (int i = 0; i < states.size(); i++) {
                                if (states.get(i).isSelected()) {
                                    statesItem = states.get(i).getValue();
                                    tv_pay_state.setText(states.get(i).getName());
                                }
                            }
                            tv_pay_state.setTextColor(((ContextCompat.getColor(getContext(), R.color.orange))));
                        } else if (type == 2) {
                            adapter.setNewInstance(series);
                            for (int i = 0; i < series.size(); i++) {
                                if (series.get(i).isSelected()) {
                                    seriesItem = series.get(i).getValue();
                                    tv_pay_content.setText(series.get(i).getName());
                                    isSeriesSelect = true;
                                }
                            }
                            if (isSeriesSelect)
                                tv_pay_content.setTextColor(((ContextCompat.getColor(getContext(), R.color.orange))));
                        } else if (type == 3) {
                            adapter.setNewInstance(goodSpecs);
                            for (int i = 0; i < goodSpecs.size(); i++) {
                                if (goodSpecs.get(i).isSelected()) {
                                    goodSpecsItem = goodSpecs.get(i).getValue();
                                    tv_pay_size.setText(goodSpecs.get(i).getName());
                                    isGoodSpecsSelect = true;
                                }
                            }
                            if (isGoodSpecsSelect)
                                tv_pay_size.setTextColor(((ContextCompat.getColor(getContext(), R.color.orange))));
                        }
                        // Called after setNewInstance so the RecyclerView redraws from the
                        // refilled list.
                        adapter.notifyDataSetChanged();
                    } else {
                        // For a non-200 code the server message is toasted. The lists keep their
                        // previous contents because clearing happens only on success.
                        ToastUtils.show(baseResponseBean.getMsg());
                    }
                }, throwable -> {
                    // Network or parsing failures show a generic error string, and the lists are
                    // left untouched.
                    ToastUtils.show(getResources().getString(R.string.str_http_error));
                });
    }

}
