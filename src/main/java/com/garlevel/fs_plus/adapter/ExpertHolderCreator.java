/*
 * Builds one banner page per TimelineCategoryModel, showing the category name and up to three
 * poster cards. For the page's position it takes the category from the list given at construction
 * and fills each card from a PosterModel and its professor. Every card gets the same click
 * listener with its poster stored as the view tag, so the listener can tell which card was tapped.
 */
package com.garlevel.fs_plus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garlevel.fs_plus.R;
import com.garlevel.fs_plus.model.PosterModel;
import com.garlevel.fs_plus.model.TimelineCategoryModel;
import com.garlevel.fs_plus.utils.HCUtils;
import com.to.aboomy.banner.HolderCreator;

import java.util.List;

public class ExpertHolderCreator implements HolderCreator {
    /**
     * Categories indexed by banner page position.
     */
    private List<TimelineCategoryModel> runimgs;
    /**
     * Shared by all poster cards; the clicked card's tag holds its PosterModel.
     */
    private View.OnClickListener posterClicker;


    public ExpertHolderCreator(List<TimelineCategoryModel> runimgs, View.OnClickListener posterClicker) {
        this.runimgs = runimgs;
        this.posterClicker = posterClicker;

    }

    @Override
    public View createView(Context context, int position, Object item) {
        View view = View.inflate(context, R.layout.layout_timeline_ask_expert_poster, null);
        TextView tvCatName = (TextView) view.findViewById(R.id.tvPosterCatName);

        View lvPoster[] = new View[3];
        ImageView tvPosterHead[] = new ImageView[3];
        TextView tvPosterName[] = new TextView[3];
        TextView tvPosterAnswerSize[] = new TextView[3];
        TextView tvPosterDescription[] = new TextView[3];

        lvPoster[0] = view.findViewById(R.id.lvPoster0);
        tvPosterHead[0] = (ImageView) view.findViewById(R.id.tvPosterHead0);
        tvPosterName[0] = (TextView) view.findViewById(R.id.tvPosterName0);
        tvPosterAnswerSize[0] = (TextView) view.findViewById(R.id.tvPosterAnswer0);
        tvPosterDescription[0] = (TextView) view.findViewById(R.id.tvPosterDes0);

        lvPoster[1] = view.findViewById(R.id.lvPoster1);
        tvPosterHead[1] = (ImageView) view.findViewById(R.id.tvPosterHead1);
        tvPosterName[1] = (TextView) view.findViewById(R.id.tvPosterName1);
        tvPosterAnswerSize[1] = (TextView) view.findViewById(R.id.tvPosterAnswer1);
        tvPosterDescription[1] = (TextView) view.findViewById(R.id.tvPosterDes1);

        lvPoster[2] = view.findViewById(R.id.lvPoster2);
        tvPosterHead[2] = (ImageView) view.findViewById(R.id.tvPosterHead2);
        tvPosterName[2] = (TextView) view.findViewById(R.id.tvPosterName2);
        tvPosterAnswerSize[2] = (TextView) view.findViewById(R.id.tvPosterAnswer2);
        tvPosterDescription[2] = (TextView) view.findViewById(R.id.tvPosterDes2);

        // All three cards start hidden; INVISIBLE keeps their space, so a category with fewer
        // posters leaves blank slots instead of reflowing the page.
        lvPoster[0].setVisibility(View.INVISIBLE);
        lvPoster[1].setVisibility(View.INVISIBLE);
        lvPoster[2].setVisibility(View.INVISIBLE);

        TimelineCategoryModel data = runimgs.get(position);

        tvCatName.setText(data.getName());

        // Both bounds apply: with 2 posters only cards 0 and 1 become visible, with 5 posters only
        // the first 3 are filled.
        for (int i = 0; i < data.getPosters().size() && i < 3; i++) {
            lvPoster[i].setVisibility(View.VISIBLE);

            // Attaches the value 20 as a tag under the image_radius key on the head view before
            // its image is loaded.
            tvPosterHead[i].setTag(R.id.image_radius, 20);
            String face = ((PosterModel) data.getPosters().get(i)).getProfessor().getFace();
            // An empty or null professor face URL falls back to the poster's photo; the default
            // head drawable is passed to the loader for both drawable arguments.
            if (TextUtils.isEmpty(face)) {
                face = ((PosterModel) data.getPosters().get(i)).getPhoto();
            }
            HCUtils.loadWebImg(context, tvPosterHead[i], face, R.drawable.icon_my_head_default, R.drawable.icon_my_head_default);
            tvPosterName[i].setText(((PosterModel) data.getPosters().get(i)).getProfessor().getName());
            tvPosterAnswerSize[i].setText(((PosterModel) data.getPosters().get(i)).getHandleCount() + "回答");
            tvPosterDescription[i].setText(((PosterModel) data.getPosters().get(i)).getProfessor().getIntroduction());

            // Storing the poster on the card lets the shared listener read back which poster was
            // clicked.
            lvPoster[i].setTag(data.getPosters().get(i));
            lvPoster[i].setOnClickListener(posterClicker);
        }

        // The whole page is tagged with its category, so the category can be read back from the
        // page view.
        view.setTag(runimgs.get(position));

        return view;
    }
}
