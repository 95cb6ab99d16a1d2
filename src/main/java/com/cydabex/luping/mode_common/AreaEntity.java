package com.cydabex.luping.mode_common;

import com.cydabex.luping.mode3_find_work.entity.WorkAreaEntity;

/**
 * WorkArea.json 中的一条行政区域，由 AreaHashMap.parseData 解析；与 table_work_area 的一行相同。
 */
public class AreaEntity extends WorkAreaEntity {
}
