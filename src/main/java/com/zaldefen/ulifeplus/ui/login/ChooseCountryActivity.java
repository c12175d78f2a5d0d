/*
 * Shows a searchable, letter-sorted country list and returns the tapped entry to the caller.
 * initView takes the list from the launching intent, or from CommonUtils when the intent has none,
 * sorts it with PinyinComparator and hands it to CountryAdapter. Touching a side-bar letter
 * scrolls to the first entry for that letter, and each keystroke in the search box rebuilds a
 * filtered, re-sorted list through filterCountries. A tap puts the chosen SortModel under
 * "EXTRA_COUNTRY" with result code 100 and closes the screen, while countryList keeps every entry
 * throughout.
 */
package com.zaldefen.ulifeplus.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import co.jp.kkcustom.carecam.R;

import com.zaldefen.ulifeplus.base.mvp.BaseActivity;
import com.zaldefen.ulifeplus.util.CommonUtils;
import com.zaldefen.ulifeplus.views.country.CountryAdapter;
import com.zaldefen.ulifeplus.views.country.PinyinComparator;
import com.zaldefen.ulifeplus.views.country.PinyinHelper;
import com.zaldefen.ulifeplus.views.country.SideBar;
import com.zaldefen.ulifeplus.views.country.SortModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChooseCountryActivity extends BaseActivity {

    @BindView(R.id.text_title)
    TextView mTextTitle;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.dialog)
    TextView mDialog;
    @BindView(R.id.sideBar)
    SideBar mSideBar;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    private CountryAdapter adapter;
    private PinyinComparator pinyinComparator;
    private List<SortModel> countryList;
    private LinearLayoutManager layoutManager;

    @Override
    protected int getLayoutId() {
        // Pan mode slides the window up to keep the focused search box visible when the keyboard
        // opens, instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return R.layout.activity_choose_country;
    }

    @Override
    protected void handleIntent(Intent intent) {
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        mTextTitle.setText(R.string.choose_country_region);

        pinyinComparator = new PinyinComparator();//姓名拼音排序
        // The side bar uses mDialog to show the letter currently being touched.
        mSideBar.setTextView(mDialog);
        mSideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {//该字母首次出现的位置
                // Only the first character of the touched label is used; -1 means no entry belongs
                // to that letter, so the list stays where it is.
                int position = adapter.getPositionForSection(s.charAt(0));
                if(position != -1){
                    // Offset 0 puts that entry at the very top of the visible area rather than
                    // just scrolling it into view.
                    layoutManager.scrollToPositionWithOffset(position,0);
                }
            }
        });
        // A caller may pass its own parcelable list; otherwise the built-in country list is
        // loaded.
        countryList = getIntent().getParcelableArrayListExtra("EXTRA_COUNTRY_LIST");
        if(countryList==null){
            countryList = CommonUtils.getCountryList(this);
        }

        //根据a-z进行排序源数据
        Collections.sort(countryList, pinyinComparator);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new CountryAdapter(this, countryList);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CountryAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(View view, int position) {//将选中的国家回传
                // Reading from the adapter rather than countryList matters once a search has
                // replaced the shown list through updateList.
                SortModel sortModel = (SortModel) adapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("EXTRA_COUNTRY",sortModel);
                // The caller receives result code 100, not RESULT_OK, and must read
                // "EXTRA_COUNTRY" as a parcelable SortModel.
                setResult(100,intent);
                finish();
            }
        });

        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every change, including deleting back to an empty box, which
                // restores the full list.
                filterCountries(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Matching depends on the script of the query: a query with no Chinese is a case-sensitive
     * substring test on name, so "an" matches "Japan" but "JA" does not; a Chinese query is
     * converted to pinyin and compared case-insensitively with each entry's pinyin.
     */
    private void filterCountries(String text) { //根据编辑框内容搜索国家 刷新和排序

        List<SortModel> filterList = new ArrayList<>();
        if (TextUtils.isEmpty(text)) {
            // An empty query reuses countryList itself, so the sort below works on the source list
            // and the adapter gets every entry.
            filterList = countryList;
        } else {
            filterList.clear();

            if (!PinyinHelper.containsChinese(text.getBytes())) {
                for (SortModel sortModel : countryList) {
                    String name = sortModel.name;
                    if (name.contains(text)) {
                        filterList.add(sortModel);
                    }
                }
            } else {
                for (SortModel sortModel : countryList) {
                    String pinyin = sortModel.pinyin;
                    text = PinyinHelper.toPinyin(text);

                    if (pinyin.toUpperCase().contains(text.toUpperCase())) {
                        filterList.add(sortModel);
                    }
                }
            }
        }
        // Sorting again keeps the results in the same letter order as the full list.
        Collections.sort(filterList, pinyinComparator);  //根据a-z进行排序源数据
        adapter.updateList(filterList);
    }

}
