/*
 * Submits reviews for an order's goods and keeps track of the requests behind them. submit checks
 * that each bean has review text, then flattens the list into parallel strings, one per field.
 * Entries in each string are joined by "|" in list order, so the n-th entry of every string
 * belongs to the same goods. postEvaluate sends these strings through ShopApiCalls with a
 * CommentObserver that reacts to the outcome. Each request observer is kept in disposables, and
 * dispose must be called when the view goes away so the requests are cancelled.
 */
package com.nornevel.component_shop.ui.goodscomment;

import android.content.Context;
import android.text.TextUtils;

import com.nornevel.component_shop.bean.GoodsEvaluateBean;
import com.nornevel.component_shop.network.ShopApiCalls;
import com.prinelio.base_code.base.inter.ObserverOnNextListener;
import com.prinelio.base_code.base.ui.BaseApplication;
import com.prinelio.base_code.bean.UserStorage;
import com.prinelio.base_code.net.ApiObserver;
import com.prinelio.base_code.utils.CommonUtil;

import io.reactivex.disposables.Disposable;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class GoodsEvaluatePresenter
{
    /**
     * Holds every observer made by createRequest so dispose can cancel it; the list is never
     * emptied.
     */
    protected List<Disposable> disposables = new ArrayList<>();
    private Context context;
    /**
     * Strong reference that CommentObserver uses to reach the view; dispose clears only viewRef,
     * not this field.
     */
    GoodsEvaluateView view;
    private WeakReference<GoodsEvaluateView> viewRef;
    private UserStorage userStorage;

    public GoodsEvaluatePresenter(Context context, GoodsEvaluateView view)
    {
        this.view = view;
        this.context = context;
        viewRef = new WeakReference<GoodsEvaluateView>(view);
        this.view = viewRef.get();
        userStorage = BaseApplication.getInstance().getUserStorage();

    }

    /**
     * Wraps a listener in an ApiObserver bound to the context and records it for dispose; isStart
     * is passed through unchanged.
     */
    protected <E>  ApiObserver createRequest(ObserverOnNextListener<E> listener, Boolean isStart){
        ApiObserver observer = new ApiObserver(listener, new WeakReference<>(context), isStart);
        disposables.add(observer);
        return observer;
    }

    /**
     * Precondition: data holds at least one bean, because the sn is read from the first bean.
     * Nothing is sent when any bean lacks content.
     */
    public void submit(ArrayList<GoodsEvaluateBean> data)
    {
        if (validateContents(data))
        {
            String gids = joinGids(data);
            String aids = joinAids(data);
            String scores = joinScores(data);
            String contents = joinContents(data);
            String pics = joinPics(data);
            String anonymous = joinAnonymous(data);
            // Only the first bean's sn is sent, so all beans are treated as belonging to the same
            // order.
            postEvaluate(""+userStorage.getUid(),data.get(0).getSn(),gids,aids,scores,contents,pics,anonymous);
        }
    }

    public void postEvaluate(String uid, String sn, String gid, String aid, String score, String content, String pic, String anonymous)
    {
        // The sn is handed to CommentObserver as its aid and ends up in the OrderAllCommentEvent.
        ApiObserver observer = createRequest(new CommentObserver(this,sn), true);
        ShopApiCalls.submitComment(uid,sn,gid,aid,score,content,pic,anonymous,observer);
    }

    /**
     * Checks every bean instead of stopping at the first empty one, so the toast appears once for
     * each empty review. An empty list passes.
     */
    private boolean validateContents(List<GoodsEvaluateBean> data)
    {
        boolean isValidate = true;
        for (GoodsEvaluateBean bean : data)
        {
            if (TextUtils.isEmpty(bean.getContent()))
            {
                CommonUtil.showToast("请填写评价的内容");
                isValidate = false;
            }
        }
        return isValidate;
    }

    /**
     * Example: gids 5 and 7 give "5|7". The empty-buffer test chooses whether to add a separator,
     * which works because ""+gid is never empty.
     */
    private String joinGids(List<GoodsEvaluateBean> data)
    {
        StringBuffer ids = new StringBuffer();
        for (GoodsEvaluateBean bean : data)
        {
            if (ids.length() == 0)
            {
                ids.append(""+bean.getGid());
            } else
            {
                ids.append("|"+bean.getGid());
            }
        }
        return ids.toString();
    }

    /**
     * A bean without a picture contributes "n", so every bean keeps its slot and the first slot is
     * never empty. For example, pics "a.jpg", "" and null give "a.jpg|n|n".
     */
    private String joinPics(List<GoodsEvaluateBean> data)
    {
        StringBuffer ids = new StringBuffer();
        for (GoodsEvaluateBean bean : data)
        {
            if (ids.length() == 0)
            {
                if (TextUtils.isEmpty(bean.getPic()))
                {
                    ids.append("n");
                } else
                {
                    ids.append(bean.getPic());
                }
            } else
            {
                if (TextUtils.isEmpty(bean.getPic()))
                {
                    ids.append("|n");
                } else
                {
                    ids.append("|" + bean.getPic());
                }

            }
        }
        return ids.toString();
    }

    /**
     * Example: scores 1, 3 and 2 set by ScoreChangeListener give "1|3|2".
     */
    private String joinScores(List<GoodsEvaluateBean> data)
    {
        StringBuffer ids = new StringBuffer();
        for (GoodsEvaluateBean bean : data)
        {
            if (ids.length() == 0)
            {
                ids.append(""+bean.getScore());
            } else
            {
                ids.append("|"+bean.getScore());
            }
        }
        return ids.toString();
    }

    private String joinAids(List<GoodsEvaluateBean> data)
    {
        StringBuffer ids = new StringBuffer();
        for (GoodsEvaluateBean bean : data)
        {
            if (ids.length() == 0)
            {
                ids.append(""+bean.getAid());
            } else
            {
                ids.append("|"+bean.getAid());
            }
        }
        return ids.toString();
    }

    /**
     * getContent is non-null here because submit calls this only after validateContents has
     * passed.
     */
    private String joinContents(List<GoodsEvaluateBean> data)
    {
        StringBuffer ids = new StringBuffer();
        for (GoodsEvaluateBean bean : data)
        {
            // A "|" typed in a review would split it, so it is sent as the full-width "｜".
            if (ids.length() == 0)
            {
                ids.append(bean.getContent().replace("|", "｜"));
            } else
            {
                ids.append("|"+bean.getContent().replace("|", "｜"));
            }
        }
        return ids.toString();
    }
    
    /**
     * Joins the flags set by AnonymousChangeListener; for example, 1 and 0 give "1|0".
     */
    public String joinAnonymous(List<GoodsEvaluateBean> data)
    {
        StringBuffer ids = new StringBuffer();
        for(GoodsEvaluateBean bean : data)
        {
            if (ids.length() == 0)
            {
                ids.append(bean.getAnonymous());
            } else
            {
                ids.append("|"+bean.getAnonymous());

            }
        }
        return ids.toString();

    }

    /**
     * Disposes observers that are still running and clears the weak view reference. A second call
     * does no harm, because viewRef is null-checked and disposed observers are skipped.
     */
    public void dispose()
    {
        for (Disposable disposable : disposables)
        {
            if (disposable != null && !disposable.isDisposed())
            {
                disposable.dispose();
            }
        }

        if (viewRef != null)
        {
            viewRef.clear();
            viewRef = null;
        }
    }
}
