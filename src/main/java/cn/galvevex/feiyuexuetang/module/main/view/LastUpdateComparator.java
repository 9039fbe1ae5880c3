/*
 * Orders examinations in ascending order of one date each: the last update when it is set,
 * otherwise the end date.
 */
package cn.galvevex.feiyuexuetang.module.main.view;

import cn.galvevex.feiyuexuetang.models.bean.ExaminationInfo;

import java.util.Comparator;
import java.util.Date;

final class LastUpdateComparator implements Comparator {
    final ExaminationLoadTask task;

    LastUpdateComparator(ExaminationLoadTask task) {
        this.task = task;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        ExaminationInfo first = (ExaminationInfo) lhs;
        ExaminationInfo second = (ExaminationInfo) rhs;
        Date firstUpdate = first.getLastUpdate() == null ? first.getEndDate() : first.getLastUpdate();
        Date secondUpdate = second.getLastUpdate() == null ? second.getEndDate() : second.getLastUpdate();
        // The result is negative when the first exam's date is earlier, so earlier dates sort
        // first; equal dates give 0.
        return firstUpdate.compareTo(secondUpdate);
    }
}
