/*
 * Shows one subject per row: the name as text, plus an icon found by looking the name up in a
 * fixed name-to-drawable table. The table is built once in the constructor. It sits in a list that
 * only ever holds a single map, so the loop in convert runs once per row. A name that is not in
 * the table gives a drawable id of 0, and subject_qita is always passed to GlideUtil.show along
 * with the looked-up id.
 */
package com.fenbedor.taolun.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbedor.taolun.R;
import com.fenbedor.taolun.entity.ClassSubjectEntity;
import com.fenbedor.taolun.utils.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SubjectAdapter extends BaseQuickAdapter<ClassSubjectEntity, BaseViewHolder> implements LoadMoreModule {

    private final List<Map<String, Object>> subjectImages = new ArrayList<>();

    public SubjectAdapter() {
        super(R.layout.fragment_study_item, null);
        addSubjectImages();
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassSubjectEntity item) {
        ImageView ivSubjectIcon = helper.getView(R.id.iv_subject_icon);

        for (int i=0; i<subjectImages.size(); i++){
            int drawableId = 0;
            // Keys are subject names exactly as getName returns them. The stored value is a boxed
            // resource id, turned back into an int through its string form.
            Object obj = subjectImages.get(i).get(item.getName());
            if (obj != null){
                drawableId = Integer.parseInt(obj.toString());
            }
            GlideUtil.show(getContext(), R.drawable.subject_qita, drawableId, ivSubjectIcon);
        }

        helper.setText(R.id.tv_subject_name, item.getName());
    }


    /**
     * Most entries share subject_qita, so only the first ten names give a distinct icon.
     */
    private void addSubjectImages() {
        Map<String, Object> maps = new HashMap<>();
        maps.put("语文", R.drawable.subject_yuwen);
        maps.put("数学", R.drawable.subject_shuxue);
        maps.put("英语", R.drawable.subject_yingyu);
        maps.put("地理", R.drawable.subject_dili);
        maps.put("生物", R.drawable.subject_shengwu);
        maps.put("历史", R.drawable.subject_lishi);
        maps.put("物理", R.drawable.subject_wuli);
        maps.put("化学", R.drawable.subject_huaxue);
        maps.put("政治", R.drawable.subject_zhengzhi);
        maps.put("音乐", R.drawable.subject_yinyue);
        maps.put("科学", R.drawable.subject_qita);
        maps.put("艺术", R.drawable.subject_qita);
        maps.put("体育", R.drawable.subject_qita);
        maps.put("美术", R.drawable.subject_qita);
        maps.put("信息技术", R.drawable.subject_qita);
        maps.put("体育与健康", R.drawable.subject_qita);
        maps.put("劳动与技术", R.drawable.subject_qita);
        maps.put("道德与法制", R.drawable.subject_qita);
        maps.put("综合实践活动", R.drawable.subject_qita);
        maps.put("品德与生活(社会)", R.drawable.subject_qita);
        maps.put("其他", R.drawable.subject_qita);

        subjectImages.add(maps);
    }
}
