/*
 * Serializable holder for a single int user task id, with a getter, a setter and a toString for
 * logging.
 */
package com.jalmeza.android.parent2c.bean;

/*************************
 *      添加延伸任务              *
 *
 **************************************/
@SuppressWarnings("all")
public class AddTaskBean extends Base {

    private int user_task_id;

    public int getUser_task_id() {
        return user_task_id;
    }

    public void setUser_task_id(int user_task_id) {
        this.user_task_id = user_task_id;
    }

    @Override
    public String toString() {
        // The int id is printed between single quotes as if it were a string, e.g.
        // AddTaskBean{user_task_id='5'}.
        return "AddTaskBean{" +
                "user_task_id='" + user_task_id + '\'' +
                '}';
    }
}
