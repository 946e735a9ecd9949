/*
 * Pairs a list of comment models with one face model; both start null, and the setters store the
 * given references without copying them.
 */
package com.garlevel.fs_plus.model;

import java.util.ArrayList;

public class NewsSimpleInfoModel {
    private ArrayList<CommentModel> reviews;
    private FaceModel face;

    public ArrayList<CommentModel> getReviews() {
        return reviews;
    }

    public void setReviews(ArrayList<CommentModel> reviews) {
        this.reviews = reviews;
    }

    public FaceModel getFace() {
        return face;
    }

    public void setFace(FaceModel face) {
        this.face = face;
    }
}
