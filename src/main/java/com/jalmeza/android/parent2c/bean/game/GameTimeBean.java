/*
 * Holds a child's game-time figures and flags as six ints with plain accessors, and prints all six
 * in toString.
 */
package com.jalmeza.android.parent2c.bean.game;

import com.jalmeza.android.parent2c.bean.Base;

public class GameTimeBean extends Base {
    /**
     * Stored as given, not derived. For example, game_time 30 and max_game_time 60 do not make
     * this 30 unless the source sends 30.
     */
    private int residue_time;
    /**
     * An int flag rather than a boolean; an unset bean reads 0 here, as in every field of this
     * class.
     */
    private int allow_auto_unlock;
    private int max_game_time;
    private int game_time;
    private int child_id;
    private int download_game_app;


    public int getChild_id() {
        return child_id;
    }

    public void setChild_id(int child_id) {
        this.child_id = child_id;
    }

    public int getGame_time() {
        return game_time;
    }

    public void setGame_time(int game_time) {
        this.game_time = game_time;
    }

    public int getMax_game_time() {
        return max_game_time;
    }

    public void setMax_game_time(int max_game_time) {
        this.max_game_time = max_game_time;
    }

    public int getResidue_time() {
        return residue_time;
    }

    public void setResidue_time(int residue_time) {
        this.residue_time = residue_time;
    }

    public int getAllow_auto_unlock() {
        return allow_auto_unlock;
    }

    public void setAllow_auto_unlock(int allow_auto_unlock) {
        this.allow_auto_unlock = allow_auto_unlock;
    }

    /**
     * Lists the fields in a different order than they are declared, starting with child_id, and
     * includes download_game_app.
     */
    @Override
    public String toString() {
        return "GameTimeBean{" +
                "child_id=" + child_id +
                ", game_time=" + game_time +
                ", max_game_time=" + max_game_time +
                ", residue_time=" + residue_time +
                ", allow_auto_unlock=" + allow_auto_unlock +
                ", download_game_app=" + download_game_app +
                '}';
    }

    public int getDownload_game_app() {
        return download_game_app;
    }

    public void setDownload_game_app(int download_game_app) {
        this.download_game_app = download_game_app;
    }
}
