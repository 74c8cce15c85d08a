/*
 * Models one node of a category tree: scalar fields describe the item, and children, parent and
 * brothers link it to other nodes. The links are plain references set from outside. Nothing here
 * keeps parent, children and brothers consistent with each other or with parent_id. The helpers
 * read the lists in a way that tolerates null, and toString walks down through children but prints
 * the parent only as its id.
 */
package com.jalmeza.android.parent2c.bean.known;

import com.jalmeza.android.parent2c.bean.Base;

import java.util.ArrayList;
import java.util.List;

public class KnownItemBean extends Base {
    /**
     * This only has an effect if the class is serializable through its supertype, and changing it
     * breaks reading of previously serialized forms.
     */
    public static final long serialVersionUID = 8670281718721784738L;

    private int ability_category_id;
    private int parent_id;
    private String name;
    private String combi;
    private String floor;
    private String explain;
    private String ratio; // 占比
    private String status;
    private String add_time;
    private String update_time;
    private String icon;

    private List<KnownItemBean> children;
    /**
     * A back link to the containing node, separate from parent_id; either one can be set without
     * the other.
     */
    private KnownItemBean parent;

    /**
     * May be null, but the getter hides that by returning an empty list instead.
     */
    private List<KnownItemBean> brothers;

    public KnownItemBean() {
    }

    /**
     * True for both a null and an empty children list, so callers need no null check; a node with
     * one child returns false.
     */
    public boolean hasNoChildren() {
        return getChildren() == null || getChildren().isEmpty();
    }

    /**
     * Never throws on a null brothers field, because getBrothers substitutes an empty list;
     * returns true only when there is at least one entry.
     */
    public boolean hasBrothers(){
        return !getBrothers().isEmpty();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCombi() {
        return combi;
    }

    public void setCombi(String combi) {
        this.combi = combi;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public List<KnownItemBean> getChildren() {
        return children;
    }

    public void setChildren(List<KnownItemBean> children) {
        this.children = children;
    }

    public int getAbility_category_id() {
        return ability_category_id;
    }

    public void setAbility_category_id(int ability_category_id) {
        this.ability_category_id = ability_category_id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    @Override
    public String toString() {
        // Children print in full, recursively, but the parent prints only as its
        // ability_category_id, because printing it whole would loop back through its children. A
        // root node shows parent=null.
        return "KnownItemBean{" +
                "ability_category_id='" + ability_category_id + '\'' +
                ", name='" + name + '\'' +
                ", combi='" + combi + '\'' +
                ", floor='" + floor + '\'' +
                ", explain='" + explain + '\'' +
                ", parent_id='" + parent_id + '\'' +
                ", ratio='" + ratio + '\'' +
                ", status='" + status + '\'' +
                ", add_time='" + add_time + '\'' +
                ", update_time='" + update_time + '\'' +
                ", children=" + children +
                ", parent=" + (parent != null ? String.valueOf(parent.getAbility_category_id()) : "null") +
                '}';
    }

    public KnownItemBean getParent() {
        return parent;
    }

    public void setParent(KnownItemBean parent) {
        this.parent = parent;
    }

    public List<KnownItemBean> getBrothers() {
        // When brothers is null, each call returns a new empty ArrayList that is not stored, so
        // anything added to it is lost; use setBrothers to keep a list.
        return brothers != null ? brothers : new ArrayList<KnownItemBean>();
    }

    public void setBrothers(List<KnownItemBean> brothers) {
        this.brothers = brothers;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
