/*
 * A drop-down filter panel that shares one RecyclerView and adapter between three option lists:
 * state (data1), series (data2) and size (data3). It also has two three-state sort toggles, for
 * progress and price. onCreate picks the starting list from type and wires the item clicks, which
 * update selection flags and header texts, and the header clicks, which call setType to swap the
 * list the adapter shows. Picking a series or a size calls getShopCategoryTwo, which refills the
 * other list in place from the server. The confirm, sort and clear actions each post an
 * EventCategoryBean on the default EventBus and then dismiss the panel.
 */
package com.ixvirel.kalazan.mobile.weight;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.adapter.PopBottomAdapter;
import com.ixvirel.kalazan.mobile.ui.collage.bean.CategoryTwoBean;
import com.ixvirel.kalazan.mobile.ui.collage.bean.EventCategoryBean;
import com.ixvirel.kalazan.mobile.ui.collage.bean.SelectBean;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.impl.PartShadowPopupView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rxhttp.RxHttp;

public class TopPopupView extends PartShadowPopupView {
    /**
     * The constructor keeps the caller's lists by reference, so the selection flags and server
     * refills made here also change the caller's lists.
     */
    private List<SelectBean> data1 = new ArrayList<>();
    private List<SelectBean> data2 = new ArrayList<>();
    private List<SelectBean> data3 = new ArrayList<>();
    private Context context;
    /**
     * Starts on the state tab (1) unless the second constructor sets it. The header clicks set it
     * to 1, 2 or 3.
     */
    private int type = 1;
    /**
     * Sort state: 0 means off with both arrows gray, 1 means the down arrow is orange, 2 means the
     * up arrow is orange. Other values leave the layout's default look.
     */
    private int price;
    private int progress;
    /**
     * Only a click on a state item changes this. If none is clicked, every posted event carries
     * 6000, even when the header shows a preselected name from data1.
     */
    private int status = 6000;
    /**
     * Stays 0 until a series or size item is clicked during this showing; both ids go into the
     * posted event.
     */
    private int seriesId;
    private int goodSpecsId;
    /**
     * When set, tab 2 (or tab 3 for presetSpec) shows only this one value and item clicks on that
     * tab are ignored.
     */
    private String presetSeries;
    private String presetSpec;
    private PopBottomAdapter adapter;
    /**
     * One-item list shown in place of data2 or data3 when a preset series or spec exists, so only
     * that preset entry is visible.
     */
    private List<SelectBean> data4 = new ArrayList<>();
    /**
     * The single synthetic entry built from a preset; it is rebuilt each time that tab is shown.
     */
    private SelectBean mSelectBean;

    /**
     * Leaves the three lists empty and progress and price at 0.
     */
    public TopPopupView(Context context) {
        super(context);
        this.context = context;
    }

    public TopPopupView(Context context, List<SelectBean> data1, List<SelectBean> data2, List<SelectBean> data3, int type, int progress, int price, String presetSeries, String presetSpec) {
        super(context);
        this.context = context;
        this.data1 = data1;
        this.data2 = data2;
        this.data3 = data3;
        this.type = type;
        this.progress = progress;
        this.price = price;
        this.presetSeries = presetSeries;
        this.presetSpec = presetSpec;
    }

    @Override
    protected int getImplLayoutId() {
        // The views looked up in onCreate must exist in this layout.
        return R.layout.view_check_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView recyclerView = findViewById(R.id.recy_choise);
        TextView tv_pay_state = findViewById(R.id.tv_pay_state);
        LinearLayout ll_pay_progress = findViewById(R.id.ll_pay_progress);
        LinearLayout ll_pay_price = findViewById(R.id.ll_pay_price);
        TextView tv_pay_progress = findViewById(R.id.tv_pay_progress);
        ImageView iv_pay_progress_up = findViewById(R.id.iv_pay_progress_up);
        ImageView iv_pay_progress_down = findViewById(R.id.iv_pay_progress_down);
        TextView tv_pay_price = findViewById(R.id.tv_pay_price);
        ImageView iv_pay_price_up = findViewById(R.id.iv_pay_price_up);
        ImageView iv_pay_price_down = findViewById(R.id.iv_pay_price_down);
        TextView tv_pay_content = findViewById(R.id.tv_pay_content);
        TextView tv_pay_size = findViewById(R.id.tv_pay_size);
        TextView tv_clear = findViewById(R.id.tv_clear);
        TextView tv_ok = findViewById(R.id.tv_ok);
        // Shows the flagged state name in the header; if several are flagged, the last one wins,
        // and if none is, the layout text stays but is still colored orange.
        for (int i = 0; i < data1.size(); i++) {
            if (data1.get(i).isSelect()) {
                tv_pay_state.setText(data1.get(i).getName());
            }
        }
        tv_pay_state.setTextColor(getResources().getColor(R.color.orange));
        if (StringUtils.isNotBlank(presetSeries)) {
            tv_pay_content.setText(presetSeries);
            tv_pay_content.setTextColor(getResources().getColor(R.color.orange));
        }
        if (StringUtils.isNotBlank(presetSpec)) {
            tv_pay_size.setText(presetSpec);
            tv_pay_size.setTextColor(getResources().getColor(R.color.orange));
        }
        // type must be 1, 2 or 3 here; otherwise adapter stays null and setAdapter and
        // setOnItemClickListener below throw.
        if (type == 1) {
            adapter = new PopBottomAdapter(context, data1);
        } else if (type == 2) {
            if (StringUtils.isEmpty(presetSeries)) {
                adapter = new PopBottomAdapter(context, data2);
            } else {
                // A preset replaces the real list with a one-item data4, so only the preset value
                // can be seen and chosen.
                mSelectBean = new SelectBean();
                mSelectBean.setName(presetSeries);
                mSelectBean.setSelect(true);
                data4.add(mSelectBean);
                adapter = new PopBottomAdapter(context, data4);
            }
        } else if (type == 3) {
            if (StringUtils.isEmpty(presetSpec)) {
                adapter = new PopBottomAdapter(context, data3);
            } else {
                mSelectBean = new SelectBean();
                mSelectBean.setName(presetSpec);
                mSelectBean.setSelect(true);
                data4.add(mSelectBean);
                adapter = new PopBottomAdapter(context, data4);
            }
        }
        // Sets the arrow icons and text color from the starting sort state; for example, progress
        // 2 gives an orange up arrow and a gray down arrow.
        if (progress == 1) {
            tv_pay_progress.setTextColor(getResources().getColor(R.color.orange));
            iv_pay_progress_up.setImageResource(R.mipmap.ic_up_gray_small);
            iv_pay_progress_down.setImageResource(R.mipmap.ic_down_orange_small);
        } else if (progress == 2) {
            tv_pay_progress.setTextColor(getResources().getColor(R.color.orange));
            iv_pay_progress_up.setImageResource(R.mipmap.ic_up_orange_small);
            iv_pay_progress_down.setImageResource(R.mipmap.ic_down_gray_small);
        } else if (progress == 0) {
            tv_pay_progress.setTextColor(getResources().getColor(R.color.color_txt_title_small));
            iv_pay_progress_up.setImageResource(R.mipmap.ic_up_gray_small);
            iv_pay_progress_down.setImageResource(R.mipmap.ic_down_gray_small);
        }
        if (price == 1) {
            tv_pay_price.setTextColor(getResources().getColor(R.color.orange));
            iv_pay_price_up.setImageResource(R.mipmap.ic_up_gray_small);
            iv_pay_price_down.setImageResource(R.mipmap.ic_down_orange_small);
        } else if (price == 2) {
            tv_pay_price.setTextColor(getResources().getColor(R.color.orange));
            iv_pay_price_up.setImageResource(R.mipmap.ic_up_orange_small);
            iv_pay_price_down.setImageResource(R.mipmap.ic_down_gray_small);
        } else if (price == 0) {
            tv_pay_price.setTextColor(getResources().getColor(R.color.color_txt_title_small));
            iv_pay_price_up.setImageResource(R.mipmap.ic_up_gray_small);
            iv_pay_price_down.setImageResource(R.mipmap.ic_down_gray_small);
        }
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
        // position indexes whichever list the adapter currently shows. The switch reads the field
        // type at click time, and setType keeps type and the shown list in step.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                switch (type) {
                    case 1:
                        status = data1.get(position).getValue();
                        tv_pay_state.setText(data1.get(position).getName());
                        tv_pay_state.setTextColor(getResources().getColor(R.color.orange));
                        // Keeps a single selection: only the clicked item stays flagged.
                        for (int i = 0; i < data1.size(); i++) {
                            if (position == i) {
                                data1.get(i).setSelect(true);
                            } else {
                                data1.get(i).setSelect(false);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case 2:
                        // With a preset the adapter shows data4, so position would not index
                        // data2; the click is ignored.
                        if (StringUtils.isEmpty(presetSeries)) {
                            seriesId = data2.get(position).getValue();
                            tv_pay_content.setText(data2.get(position).getName());
                            tv_pay_content.setTextColor(getResources().getColor(R.color.orange));
                            for (int j = 0; j < data2.size(); j++) {
                                if (j == position) {
                                    data2.get(j).setSelect(true);
                                } else {
                                    data2.get(j).setSelect(false);
                                }
                            }
                            // Picking a series reloads the size list (data3) for that series. The
                            // reload is asynchronous, so the new sizes appear once the response
                            // arrives.
                            getShopCategoryTwo(1, seriesId);
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    case 3:
                        if (StringUtils.isEmpty(presetSpec)) {
                            goodSpecsId = data3.get(position).getValue();
                            tv_pay_size.setText(data3.get(position).getName());
                            tv_pay_size.setTextColor(getResources().getColor(R.color.orange));
                            for (int j = 0; j < data3.size(); j++) {
                                if (j == position) {
                                    data3.get(j).setSelect(true);
                                } else {
                                    data3.get(j).setSelect(false);
                                }
                            }
                            // Picking a size reloads the series list, because getShopCategoryTwo
                            // sends any type other than 1 to data2.
                            getShopCategoryTwo(2, goodSpecsId);
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        tv_pay_state.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changing type before setType makes later item clicks use the matching list.
                type = 1;
                setType(type);
            }
        });

        tv_pay_content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                setType(type);
            }
        });

        tv_pay_size.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 3;
                setType(type);
            }
        });

        ll_pay_progress.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // cycle sort state 0 -> 1 -> 2 -> 0
                if (progress == 0) {
                    progress = 1;
                } else if (progress == 1) {
                    progress = 2;
                } else if (progress == 2) {
                    progress = 0;
                }
                // Event code 2 carries the full filter. Names are read from the header texts, so a
                // header still showing its layout text sends that text. Posting and dismissing on
                // each toggle applies the new sort at once; for example, progress 0 becomes 1 and
                // is sent.
                EventBus.getDefault().post(new EventCategoryBean(2, status, tv_pay_state.getText().toString().trim(), progress, price, seriesId, tv_pay_content.getText().toString().trim(), goodSpecsId, tv_pay_size.getText().toString().trim()));
                dismiss();
            }
        });

        ll_pay_price.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // cycle sort state 0 -> 1 -> 2 -> 0
                if (price == 0) {
                    price = 1;
                } else if (price == 1) {
                    price = 2;
                } else if (price == 2) {
                    price = 0;
                }
                EventBus.getDefault().post(new EventCategoryBean(2, status, tv_pay_state.getText().toString().trim(), progress, price, seriesId, tv_pay_content.getText().toString().trim(), goodSpecsId, tv_pay_size.getText().toString().trim()));
                dismiss();
            }
        });

        tv_clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Event code 1 carries only the current tab. The selection flags in data1 to data3
                // and the chosen ids are not reset here, only data4 and the adapter's list.
                EventBus.getDefault().post(new EventCategoryBean(1, type));
                data4.clear();
                // Points the adapter back at data2 whatever tab was shown, before the panel
                // closes.
                adapter.setNewInstance(data2);
                dismiss();
            }
        });

        tv_ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirms the current filter with the same payload as the sort toggles, but
                // leaves both sort states unchanged.
                EventBus.getDefault().post(new EventCategoryBean(2, status, tv_pay_state.getText().toString().trim(), progress, price, seriesId, tv_pay_content.getText().toString().trim(), goodSpecsId, tv_pay_size.getText().toString().trim()));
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
     * Needs onCreate to have run, because it uses adapter. A t outside 1 to 3 only redraws the
     * current list.
     */
    public void setType(int t) {
        if (t == 1) {
            adapter.setNewInstance(data1);
        } else if (t == 2) {
            if (StringUtils.isEmpty(presetSeries)) {
                adapter.setNewInstance(data2);
            } else {
                // Clearing first keeps data4 at exactly one entry, even when switching straight
                // from the preset series tab to the preset size tab.
                data4.clear();
                mSelectBean = new SelectBean();
                mSelectBean.setName(presetSeries);
                mSelectBean.setSelect(true);
                data4.add(mSelectBean);
                adapter.setNewInstance(data4);
            }
        } else if (t == 3) {
            if (StringUtils.isEmpty(presetSpec)) {
                adapter.setNewInstance(data3);
            } else {
                data4.clear();
                mSelectBean = new SelectBean();
                mSelectBean.setName(presetSpec);
                mSelectBean.setSelect(true);
                data4.add(mSelectBean);
                adapter.setNewInstance(data4);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The parameter type shadows the field; it selects which list is refilled, not which tab is
     * shown.
     */
    private void getShopCategoryTwo(int type, int typeId) {
        // type 1 reloads the size list, otherwise the series list
        RxHttp.get("/app/collage/ua/linkageCondition")
                .add("type", type)
                .add("id", typeId)
                .asClass(CategoryTwoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The list is refilled with clear and addAll, so it stays the same object that
                    // setType hands to the adapter. The new items replace the old ones, so earlier
                    // selection flags in that list are lost.
                    if (bean.getCode() == 200) {
                        if (type==1){
                            data3.clear();
                            data3.addAll(bean.getData());
                        }else {
                            data2.clear();
                            data2.addAll(bean.getData());
                        }
                        // Redraws whatever list is currently shown. The refilled list itself
                        // appears when its tab is next chosen.
                        adapter.notifyDataSetChanged();
                    } else {
                        // A non-200 code shows the server message and leaves both lists unchanged.
                        // A request failure shows the generic network error string instead.
                        ToastUtils.show(bean.getMsg());
                    }
                }, throwable -> {
                    ToastUtils.show(getResources().getString(R.string.str_http_error));
                });
    }
}
