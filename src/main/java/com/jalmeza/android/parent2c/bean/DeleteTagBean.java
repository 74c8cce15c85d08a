/*
 * Serializable holder for an int op_result with getter and setter; the class assigns no meaning to
 * particular values.
 */
package com.jalmeza.android.parent2c.bean;

/*************************
 *       软件删除打标            *
 *
 **************************************/
@SuppressWarnings("all")
public class DeleteTagBean extends Base {

    private int op_result;

    public int getOp_result() {
        return op_result;
    }

    public void setOp_result(int op_result) {
        this.op_result = op_result;
    }
}
