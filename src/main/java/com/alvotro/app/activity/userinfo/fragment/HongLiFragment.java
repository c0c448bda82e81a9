/*
 * Shows the HongLi items passed in the fragment arguments and lets the user check one at a time,
 * publishing the choice through the PIGApplication value store. newInstance packs the list, amount
 * and mode into a Bundle. onCreateView unpacks them, picks the empty text by mode, fills the list
 * or shows the empty view, and sends each tap to onHongLiSelected. A tap is refused when the store
 * holds non-blank values under both TO_XJQLILIST and TO_JXQLIST, or when the amount is below 100.
 * Otherwise the tapped item's id and je go to TO_HONGLILIST and TO_HONGLILIST_JE.
 */
package com.alvotro.app.activity.userinfo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvotro.app.adapter.HongLiAdapter;
import com.alvotro.app.entity.HongLi;
import com.alvotro.app.utils.FormatUtil;
import com.alvotro.app.utils.ToastUtil2;
import com.alvotro.app.widget.BaseFragment;
import com.alvotro.app.widget.zrclistview.ZrcListView;
import com.alvotro.apps.PIGApplication;
import com.alvotro.app.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HongLiFragment extends BaseFragment {
  private String amount;
  private List<HongLi> hongLiItems = new ArrayList<HongLi>();
  private ZrcListView listView;
  private View emptyView;
  private HongLiAdapter adapter;
  private String selectedHongLiValue;
  private String selectedHongLiId = "";
  private String selectedJxqValue = "";
  private String selectedHongLiAmount;
  private String xjqIds;
  private String mode;
  Context context;

  /**
   * 初始化
   * 
   * @param resource
   * @param amount
   * @param home
   * @return
   */
  public static HongLiFragment newInstance(List<HongLi> resource, String amount, String home) {
    HongLiFragment fragment = new HongLiFragment();
    Bundle args = new Bundle();
    // The cast needs a Serializable list such as ArrayList; any other List type fails here with
    // ClassCastException.
    args.putSerializable("hongLiItems", (Serializable) resource);
    args.putString("amount", amount);
    args.putString("mode", home);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.layout_ui_list, null);
    hongLiItems = (List<HongLi>) getArguments().getSerializable("hongLiItems");
    amount = getArguments().getString("amount");
    mode = getArguments().getString("mode");
    context = this.getActivity();
    adapter = new HongLiAdapter(getActivity());
    emptyView = view.findViewById(R.id.ui_refresh_empty);
    TextView emptyText = (TextView) view.findViewById(R.id.emptytext);
    ImageView imgPigface = (ImageView) view.findViewById(R.id.emptypic);
    emptyText.setText(R.string.load_show);
    // Mode "1" keeps load_show; any other mode, null included, shows refresh_show_hongli.
    if ("1".equals(mode)) {
      emptyText.setText(R.string.load_show);
    } else {
      emptyText.setText(R.string.refresh_show_hongli);
    }
    listView = (ZrcListView) view.findViewById(R.id.ui_list);
    // This runs after listView and emptyView are looked up, because the empty case calls
    // showContent on both of them.
    refreshList();
    listView.setOnItemClickListener(new ZrcListView.OnItemClickListener() {
      @Override
      public void onItemClick(ZrcListView parent, View view, int position, long id) {
        onHongLiSelected(position);
      }
    });
    return view;
  }

  /** 刷新列表 */
  private void refreshList() {
    // A null or empty list shows the empty view; a non-empty one attaches the adapter and leaves
    // visibility as the layout sets it.
    if (hongLiItems != null) {
      if (hongLiItems.size() > 0) {
        listView.setAdapter(adapter);
        adapter.setItems(hongLiItems);
      } else {
        showContent(false);
      }
    } else {
      showContent(false);
    }
  }

  protected void onHongLiSelected(int position) {
    // 不允许混用条件
    int investAmount = Integer.parseInt(amount);
    xjqIds = (String) PIGApplication.getInstance().getValue("TO_JXQLIST");
    selectedHongLiValue = (String) PIGApplication.getInstance().getValue("TO_XJQLILIST");

    if (!FormatUtil.isBlank(selectedHongLiValue) && !FormatUtil.isBlank(xjqIds)) {
      ToastUtil2.showToast(context, R.drawable.tips_warning, R.string.cannot_mixType);
    } else if (investAmount < 100) {
      ToastUtil2.showToast(context, R.drawable.tips_warning, R.string.hl_investAmount); 
    } else {
      HongLi hongLi = hongLiItems.get(position);//选择按序号查询
      // Tapping an item that is already checked unchecks it, so the user can clear the choice.
      hongLi.setCheck(!hongLi.isCheck());
      selectedHongLiId = "";
      if (hongLiItems.size() > 0) {
        for (int i = 0; i < hongLiItems.size(); i++) {
          if (i != position) {//选择
            hongLiItems.get(i).setCheck(false);
          }
          // The recorded id and je depend only on the tapped item, so every pass writes the same
          // values; a cleared choice leaves both as empty strings.
          if (hongLi.isCheck()) {
            selectedHongLiId = hongLi.getId();
            selectedHongLiAmount = hongLi.getJe();
          } else {//取消
            selectedHongLiId = "";
            selectedHongLiAmount = "";
          }
          adapter.notifyDataSetChanged();
        }
      }

      PIGApplication.getInstance().putValue("TO_HONGLILIST", selectedHongLiId);
      PIGApplication.getInstance().putValue("TO_HONGLILIST_JE", selectedHongLiAmount);
    }
  }

  /** 显示列表或空视图 */
  public void showContent(Boolean show) {
    if (show) {
      emptyView.setVisibility(View.GONE);
      listView.setVisibility(View.VISIBLE);
    } else {
      emptyView.setVisibility(View.VISIBLE);
      listView.setVisibility(View.GONE);
    }
  }
}
