/*
 * Adapts a PredictionRanking for display: the constructor copies the source entry's fields into
 * the parent, and the item adds a rank type plus an Android context that is used to build the
 * localized ranking label.
 */
package com.ixsaren.jcstock;

import android.content.Context;

import com.ixsaren.jcstock.busi.POJO.PredictionRanking;

public class RankingItem extends PredictionRanking {

    private Context context;

    private int rankType;

    RankingItem(PredictionRanking rankingItem, int rankType, Context context) {
        super(rankingItem.getCorrectPercent(), rankingItem.getUser(), rankingItem.getRanking(),
                rankingItem.getCorrectTimes(), rankingItem.getWinGoldCoin(),
                rankingItem.getWrongTimes());
        this.rankType = rankType;
        this.context = context;
    }

    public String getNickname() {
        return getUser().getNickname();
    }

    public String getRankingStr() {
        // Needs the context from the constructor, and fills the str_ranking resource with the
        // ranking number.
        return context.getString(AppResources.StringRes.str_ranking, getRanking());
    }

    public void setNickname(String nickname) {
        getUser().setNickname(nickname);
    }
}
