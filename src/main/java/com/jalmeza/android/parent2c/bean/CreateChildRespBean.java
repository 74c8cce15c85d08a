/*
 * Serializable response holder for one String child id. It has a getter and setter, and toString
 * prints the id as CreateChildRespBean{client_child_id='…'}.
 */
package com.jalmeza.android.parent2c.bean;

/*************************
 *      创建宝宝响应信息            *
 *
 **************************************/
@SuppressWarnings("all")
public class CreateChildRespBean extends Base {

    /**
     * 新增宝宝的id
     */

    private String client_child_id;

    public String getClient_child_id() {
        return client_child_id;
    }

    public void setClient_child_id(String client_child_id) {
        this.client_child_id = client_child_id;
    }


    @Override
    public String toString() {
        return "CreateChildRespBean{" +
                "client_child_id='" + client_child_id + '\'' +
                '}';
    }
}
