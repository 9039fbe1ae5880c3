/*
 * Holds course groups for self-tests and flattens them into a list of per-group test lists. Each
 * CourseGroup carries its own name and id, its parent's name and id, a list of SelfTestInfo tests
 * and a list of SubGroup entries. getAllSelfTest reads only the test lists, so names, parent data
 * and subgroups play no part in its result.
 */
package cn.galvevex.feiyuexuetang.models;

import cn.galvevex.feiyuexuetang.models.bean.SelfTestInfo;

import java.util.ArrayList;
import java.util.List;

public class SelfTestModel extends BaseModel {
    private List<CourseGroup> data;

    /**
     * Walks data in order and adds each group's test list as it stands, skipping groups whose list
     * is null or empty. data must be set first, since iterating a null list throws
     * NullPointerException. Example: A has two tests, B has null, C has an empty list and D has
     * one test; the result is [A's list, D's list]. The inner lists are the same objects the
     * groups hold, so changing one also changes that group.
     */
    public List<List<SelfTestInfo>> getAllSelfTest() {
        List<List<SelfTestInfo>> allSelfTest = new ArrayList<>();

        for (CourseGroup groupGroup : data) {
            if (groupGroup.getExaminationInfoList() == null) continue;
            if (groupGroup.getExaminationInfoList().size() == 0) continue;

            allSelfTest.add(groupGroup.getExaminationInfoList());
        }

        return allSelfTest;
    }

    public List<CourseGroup> getData() {
        return data;
    }

    public void setData(List<CourseGroup> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, like SubGroup, so instances need an enclosing SelfTestModel.
     */
    public class CourseGroup {
        List<SelfTestInfo> examinationInfoList;
        String groupName;
        Integer groupid;
        String parentGroupName;
        Integer parentGroupid;
        List<SubGroup> subgroup;

        public List<SelfTestInfo> getExaminationInfoList() {
            return examinationInfoList;
        }

        public String getGroupName() {
            return groupName;
        }

        public Integer getGroupid() {
            return groupid;
        }

        public String getParentGroupName() {
            return parentGroupName;
        }

        public Integer getParentGroupid() {
            return parentGroupid;
        }

        public List<SubGroup> getSubgroup() {
            return subgroup;
        }

        public void setExaminationInfoList(List<SelfTestInfo> examinationInfoList) {
            this.examinationInfoList = examinationInfoList;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setGroupid(Integer groupid) {
            this.groupid = groupid;
        }

        public void setParentGroupName(String parentGroupName) {
            this.parentGroupName = parentGroupName;
        }

        public void setParentGroupid(Integer parentGroupid) {
            this.parentGroupid = parentGroupid;
        }

        public void setSubgroup(List<SubGroup> subgroup) {
            this.subgroup = subgroup;
        }
    }

    public class SubGroup {
        Integer bookgroupId;
        String bookgroupName;
        String description;

        public Integer getBookgroupId() {
            return bookgroupId;
        }

        public String getBookgroupName() {
            return bookgroupName;
        }

        public String getDescription() {
            return description;
        }

        public void setBookgroupId(Integer bookgroupId) {
            this.bookgroupId = bookgroupId;
        }

        public void setBookgroupName(String bookgroupName) {
            this.bookgroupName = bookgroupName;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
