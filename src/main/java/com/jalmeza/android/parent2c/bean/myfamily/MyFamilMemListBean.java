/*
 * Groups family members into two lists of MyFamilyMemberBean, one for admin entries and one for
 * ordinary members, and carries an invitation link string alongside them. Values enter only
 * through the setters, and the getters hand back the stored list references, so changes made to a
 * returned list show up in this object.
 */
package com.jalmeza.android.parent2c.bean.myfamily;

import com.jalmeza.android.parent2c.bean.Base;

import java.util.List;

public class MyFamilMemListBean extends Base {

    private List<MyFamilyMemberBean> admin;
    private List<MyFamilyMemberBean> member;

    private String invitation_link;


    public List<MyFamilyMemberBean> getAdmin() {
        return admin;
    }

    public void setAdmin(List<MyFamilyMemberBean> admin) {
        this.admin = admin;
    }

    public List<MyFamilyMemberBean> getMember() {
        return member;
    }

    public void setMember(List<MyFamilyMemberBean> member) {
        this.member = member;
    }


    @Override
    public String toString() {
        return "MyFamilMemListBean{" +
                ", admin=" + admin +
                ", member=" + member +
                ", invitation_link=" + invitation_link +
                '}';
    }

    public String getInvitation_link() {
        return invitation_link;
    }

    public void setInvitation_link(String invitation_link) {
        this.invitation_link = invitation_link;
    }
}
