/*
 * Pairs an age bracket's numeric id with its display name.
 */
package com.jalmeza.android.parent2c.bean.growup;

import com.jalmeza.android.parent2c.bean.Base;

public class AgeBracketBean extends Base
{
    public int age_bracket_id;
    public String age_bracket_name;
}
