/*
 * Holds a child's profile and derives age text from birthday, which is stored as epoch seconds:
 * every use multiplies it by 1000 or pairs it with now/1000. setBirthday refreshes the cached age
 * string through getAgeStr, so age follows birthday only when that setter is used, and a later
 * setAge can still overwrite it. getAgeStr uses its own arithmetic of 30-day months and 365-day
 * years. getMonthAge and getAgeStrForHealth instead format the year, month and day triple that
 * getAgeArr obtains from DateUtils. A fresh instance counts as a guest until a client child id is
 * set.
 */
package com.jalmeza.android.parent2c.bean;

import android.text.TextUtils;

import com.jalmeza.android.parent2c.utils.DateUtils;

import java.util.Calendar;

/*************************
 *      用户信息              *
 *
 **************************************/
@SuppressWarnings("all")
public class ChildInfoBean extends Base {
    public static final String CHILD_INFO_BEAN = "CHILD_INFO_BEAN";
    /**
     * The "0" default makes isGuestChild true for any instance whose id was never set.
     */
    private String client_child_id = "0"; //儿童id
    private String client_user_id;
    private String account_id;
    private String head;
    private String nickname;
    private String age;

    private int gender;
    private long birthday;
    private String status;
    private long add_time;
    private long update_time;

    private String identity;
    private String role;
    private String role_name;

    /**
     * A fixed serialVersionUID keeps serialized instances readable after compatible field changes.
     */
    public static final long serialVersionUID = 6896912604357658349L;



    /**
     * 是否游客宝宝用于判断是否可编辑
     *
     * @return
     */
    public boolean isGuestChild() {

        // TextUtils.equals accepts null, so a null id yields false instead of throwing.
        return TextUtils.equals("0", client_child_id);

    }
    /**
     * 是否是管理员
     *
     * @return
     */
    public boolean isAdmin() {

        // Only the exact identity string "10" counts as admin; null or any other value returns
        // false.
        return TextUtils.equals("10", identity);

    }


    public String getClient_child_id() {
        return client_child_id;
    }

    public void setClient_child_id(String client_child_id) {
        this.client_child_id = client_child_id;
    }

    public String getClient_user_id() {
        return client_user_id;
    }

    public void setClient_user_id(String client_user_id) {
        this.client_user_id = client_user_id;
    }

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getNickname() {
        // A null or empty nickname is replaced by "" and written back to the field, so callers
        // never get null and toString shows '' after the first call.
        if(TextUtils.isEmpty(nickname)){
            nickname = "";
        }
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getAdd_time() {
        return add_time;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setBirthday(long birthday) {
        // Setting the birthday also recomputes age, so a birthday that is not before the current
        // time leaves age as "Error".
        this.birthday = birthday;

        ////////////////更新年龄//////////////////
        setAge(getAgeStr());
    }

    public static ChildInfoBean getGuestChildBean() {
        ChildInfoBean childInfoBean = new ChildInfoBean();
        childInfoBean.setClient_child_id("0");

        childInfoBean.setClient_user_id("0");
        childInfoBean.setAccount_id("0");
        childInfoBean.setNickname("游客宝宝");
        childInfoBean.setAge("1天");
        childInfoBean.setHead("");
        Calendar now = Calendar.getInstance();
        // Converted to seconds to match the unit birthday is stored in.
        int nowSeconds = (int) (now.getTimeInMillis() / 1000);
        // This replaces the "1天" age set above with getAgeStr's result, which for under a day
        // elapsed is again "1天".
        childInfoBean.setBirthday(nowSeconds);

        return childInfoBean;

    }

    /**
     * 获取宝宝的出生时间(类型1只包含年份和日期，类型2 具体到某月某日)
     *
     * @param childInfoBean
     * @param type          类型1只包含年份和日期，类型2 具体到某月某日
     * @return
     */
    public String getChildBirth(ChildInfoBean childInfoBean, int type) {
        // Reads the birthday of the bean passed in, not this instance. A null bean, or a type
        // other than 1, 2 or 3, returns the empty string.
        String birth = "";
        if (childInfoBean != null) {

            long birthday = childInfoBean.getBirthday();

            Calendar tempCalendar = Calendar.getInstance();
            // Calendar.getInstance uses the default time zone, so the fields below are local-time
            // values.
            tempCalendar.setTimeInMillis(birthday * 1000);
            int year = tempCalendar.get(Calendar.YEAR);
            int day = tempCalendar.get(Calendar.DAY_OF_YEAR);
            // Calendar.MONTH counts from 0, hence the +1.
            int month = tempCalendar.get(Calendar.MONTH) + 1;
            int monthDay = tempCalendar.get(Calendar.DAY_OF_MONTH);

            if (type == 1) {
                // Type 1 pairs the year with the day of the year, e.g. the 40th day gives year +
                // "年40".
                birth = year + "年" + day;
            }else if(type == 2){
                birth = year + "年" + month +"月"+ monthDay +"日";
            }else if(type == 3){
                birth = year + "." + month +"."+ monthDay;
            }
        }

        return birth;
    }

    public long getBirthday() {
        return birthday;
    }

    public String getAgeStr() {

        long currentTimeMillis = birthday * 1000;
        Calendar tempat = Calendar.getInstance();
        long nowTime = tempat.getTimeInMillis();
        String age = "";
        if (nowTime > currentTimeMillis) {


            // Whole elapsed days, truncated: 36 hours counts as 1 day.
            int itime = (int) ((nowTime - currentTimeMillis) / (1000 * 60 * 60 * 24));

            // Months are approximated as 30 days. 20 days gives "20天" and 0 days gives "1天". 45
            // days gives "1月", and 364 days gives "12月" because iyear is still 0.
            int imonth = itime / 30;
            if(imonth<1){
                age = itime!=0?itime +"天":"1天";
            }else{
            int iyear = itime / 365;

            if (iyear < 1) {
                age = imonth +"月";
            } else {

                // Example: 400 days gives 1 year and 35 remaining days, so "1岁1月". 730 days gives "2岁".
                imonth = (itime % 365) / 30;
                if (imonth == 0) {
                    age = iyear + "岁";
                } else {
                    age = iyear + "岁" + imonth + "月";
                }

            }}

        } else {
            // Reached when the birthday is now or later.
            age = "Error";
        }

        return age;
    }


    public int[] getAgeArr(){
        Calendar tempat = Calendar.getInstance();
        long nowTime = tempat.getTimeInMillis();
        // Both arguments are in seconds. The callers below treat -1 in any slot of the returned
        // year, month, day array as failure.
        return DateUtils.getAgeArr(birthday,nowTime/1000);

    }

    /**
     * 获取宝宝的月龄（月）
     */
    public int getMonthAge(){

        int[] ages = getAgeArr();

        int year = ages[0]; //年
        int month = ages[1];//月
        int day = ages[2];//日


        // A leftover part-month counts as a whole one: {1, 2, 5} gives 12 + 3 = 15, {0, 4, 0}
        // gives 4, and any -1 gives 0.
        if(year != -1 && month!=-1 && day!=-1 ){
            if(day !=0){
                month++;
            }
            return year*12 + month;
        }else{
            return 0;
        }

    }

    public String getAgeStrForHealth() {
        int[] ages = getAgeArr();

        int year = ages[0];
        int month = ages[1];
        int day = ages[2];

        // Zero units are dropped from the text: {0, 0, 10} gives "10天", {2, 0, 3} gives "2岁3天" and
        // {1, 3, 0} gives "1岁3个月". {0, 0, 0} gives "0天", and any -1 falls through to "Error".
        if(year !=-1&& month!=-1 && day!=-1){
            if(year == 0 ){
                if(month == 0){
                    return day+"天";
                }else {
                    if(day!=0){
                        return month+"个月"+day+"天";
                    }else{
                        return month+"个月";

                    }
                }

            }else{
                if(month == 0 ){
                    return day != 0 ? year+"岁"+day+"天" : year+"岁";
                }else{
                    if(day!=0){
                        return year+"岁"+month+"个月"+day+"天";
                    }else {
                        return year+"岁"+month+"个月";

                    }
                }

            }


        }

        return "Error";
    }


    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRole_name() {
        return role_name;
    }

    public void setRole_name(String role_name) {
        this.role_name = role_name;
    }

    @Override
    public String toString() {
        return "ChildInfoBean{" +
                "identity='" + identity + '\'' +
                ", role='" + role + '\'' +
                ", role_name='" + role_name + '\'' +
                ", client_child_id='" + client_child_id + '\'' +
                ", client_user_id='" + client_user_id + '\'' +
                ", account_id='" + account_id + '\'' +
                ", head='" + head + '\'' +
                ", nickname='" + nickname + '\'' +
                ", age='" + age + '\'' +
                ", gender=" + gender +
                ", birthday=" + birthday +
                ", status='" + status + '\'' +
                ", add_time='" + add_time + '\'' +
                ", update_time='" + update_time + '\'' +
                '}';
    }
}
