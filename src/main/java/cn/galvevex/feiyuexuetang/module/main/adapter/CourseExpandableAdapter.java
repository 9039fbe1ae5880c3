/*
 * Feeds an expandable list with courses grouped into lists. Each inner list is one group, whose
 * header shows the first course's group name and the group's size. Each child row shows a course's
 * name, description, end date and book cover. Callers assign courses directly and then refresh the
 * list; until it is set there are no groups.
 */
package cn.galvevex.feiyuexuetang.module.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import cn.galvevex.feiyuexuetang.R;
import cn.galvevex.feiyuexuetang.base.ApiUrls;
import cn.galvevex.feiyuexuetang.util.DateUtils;
import cn.galvevex.feiyuexuetang.models.bean.CourseInfo;
import cn.galvevex.feiyuexuetang.viewholder.CourseItemViewHolder;
import cn.galvevex.feiyuexuetang.viewholder.GroupViewHolder;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public final class CourseExpandableAdapter extends BaseExpandableListAdapter
{
    private final LayoutInflater inflater;

    /**
     * The outer index is the group and the inner index the course; every group must hold at least
     * one course, because the header reads element 0.
     */
    public List<List<CourseInfo>> courses;

    public CourseExpandableAdapter( Context context )
    {
        this.inflater = LayoutInflater.from( context );
    }

    private List<CourseInfo> getCourseGroup( int groupPosition )
    {
        return this.courses.get( groupPosition );
    }

    public final CourseInfo getCourse( int groupPosition, int childPosition )
    {
        return ( this.courses.get( groupPosition ) ).get( childPosition );
    }
    public final Object getChild( int groupPosition, int childPosition )
    {
        return this.getCourse(groupPosition, childPosition);
    }

    public final long getChildId( int groupPosition, int childPosition )
    {
        // Ids are the positions themselves, so the third child of any group has id 2.
        return childPosition;
    }

    public final View getChildView( int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent )
    {
        CourseItemViewHolder holder;
        // A null view means nothing can be reused, so the row is inflated and its holder is kept
        // in the tag; a reused row brings its stored holder, and every field is rewritten below.
        if ( view == null ) {
            view = inflater.inflate( R.layout.item_course_item, null );
            holder = new CourseItemViewHolder( view );
            view.setTag( holder );
        }
        else {
            holder = (CourseItemViewHolder)view.getTag();
        }

        CourseInfo course = courses.get( groupPosition ).get( childPosition );
        holder.name.setText( course.getCourseName() );
        holder.description.setText( course.getDescription() );
        holder.date.setText( DateUtils.formatDate( course.getEndDate() ) );
        holder.dateDescription.setText( R.string.msg_course_expired_date );
        // The cover URL is built from the book id, which is unboxed here, so a course must have a
        // book id.
        ImageLoader.getInstance().displayImage( ApiUrls.getBookCoverUrl( course.getBookId().intValue() ), holder.image );

        return view;
    }

    public final int getChildrenCount( int groupPosition )
    {
        return courses.get( groupPosition ).size();
    }

    public final Object getGroup( int groupPosition )
    {
        return getCourseGroup( groupPosition );
    }

    public final int getGroupCount()
    {
        // Null courses counts as zero groups, so the list can render before data is assigned; the
        // other methods assume courses is set.
        return courses == null ? 0 : courses.size();
    }

    public final long getGroupId( int id )
    {
        return id;
    }

    public final View getGroupView( int groupPosition, boolean isExpanded, View view, ViewGroup parent )
    {
        GroupViewHolder holder;
        if ( view == null ) {
            view = inflater.inflate( R.layout.item_course_group, null );
            holder = new GroupViewHolder( view );
            view.setTag( holder );
        }
        else {
            holder = (GroupViewHolder)view.getTag();
        }

        // The name comes from the group's first course, and the count is the group size followed
        // by a fixed suffix.
        holder.groupName.setText( getCourseGroup( groupPosition ).get( 0 ).getGroupName() );
        holder.courseCount.setText( getCourseGroup( groupPosition ).size() + "个课程" );

        return view;
    }

    public final boolean hasStableIds()
    {
        return true;
    }

    public final boolean isChildSelectable( int groupPosition, int childPosition )
    {
        return true;
    }
}
