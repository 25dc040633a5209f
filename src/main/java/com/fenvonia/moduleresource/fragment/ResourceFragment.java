/*
 * Shows a class's shared resource files: a horizontal strip of classes on top, and the selected
 * class's folders and files below, loaded through SourceService Rx calls that run on the io
 * scheduler and deliver results on the main thread. Folder opens, file downloads, folder downloads
 * and file opens arrive as Otto bus events; the fragment registers in onCreateView and unregisters
 * in onDestroyView. parentResIdList acts as a stack of opened folders: ResourceEvent pushes onto
 * it, the go-back view pops it, and picking a class or pulling to refresh empties it back to the
 * root folder "0". Every Rx subscription is added to the hosting BaseActivity's
 * compositeSubscription.
 */
package com.fenvonia.moduleresource.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.LCApplication;
import com.fenvonia.extra.http.HttpMethod;
import com.fenvonia.extra.http.bean.ResultBean;
import com.fenvonia.extra.util.FileUtil;
import com.fenvonia.extra.util.ReLoginUtil;
import com.fenvonia.extra.util.SnackBarUtil;
import com.fenvonia.extra.util.ToastUtil;
import com.fenvonia.librarycommon.lisenter.OnRecyclerItemClickListener;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.moduleresource.R;
import com.fenvonia.moduleresource.R2;
import com.fenvonia.moduleresource.adapter.ResourceAdapter;
import com.fenvonia.moduleresource.adapter.ResourceClassAdapter;
import com.fenvonia.moduleresource.bean.ClassBean;
import com.fenvonia.moduleresource.bean.ListResourceBean;
import com.fenvonia.moduleresource.bean.SearchResourceBean;
import com.fenvonia.moduleresource.constant.SourceService;
import com.fenvonia.moduleresource.entity.DownloadResourceEntity;
import com.fenvonia.moduleresource.entity.ListClassEntity;
import com.fenvonia.moduleresource.entity.ListResourceEntity;
import com.fenvonia.moduleresource.entity.SearchResourceEntity;
import com.fenvonia.moduleresource.event.DownloadDirectoryEvent;
import com.fenvonia.moduleresource.event.DownloadFileEvent;
import com.fenvonia.moduleresource.event.OpenFileEvent;
import com.fenvonia.moduleresource.event.ResourceEvent;
import com.squareup.otto.Subscribe;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 资源Fragment
 */
public class ResourceFragment extends Fragment {
    @BindView(R2.id.rv_fragment_resource_class)
    RecyclerView rvFragmentResourceClass;
    @BindView(R2.id.pb_fragment_resource)
    ProgressBar pbFragmentResource;
    @BindView(R2.id.tv_fragment_go_back)
    TextView tvFragmentGoBack;
    @BindView(R2.id.rv_fragment_resource_resource)
    RecyclerView rvFragmentResourceResource;
    @BindView(R2.id.ll_fragment_resource_no_data)
    LinearLayout llFragmentResourceNoData;
    @BindView(R2.id.srl_fragment_resource)
    SwipeRefreshLayout srlFragmentResource;

    private ResourceClassAdapter resourceClassAdapter;
    private ResourceAdapter resourceAdapter;
    private LinearLayoutManager resourceClassLinearLayoutManager;
    private LinearLayoutManager resourceLinearLayoutManager;
    private SourceService sourceService;
    /**
     * Set true when a class load starts and false when loading ends in error, empty data or a
     * resource-list reply; its value is passed straight to the swipe-refresh spinner.
     */
    private boolean isLoading;
    /**
     * Id of the selected class: the first class on the first load, or the tapped class later.
     * Every resource search uses it as orgId, and downloads pass it to FileUtil.getDestFileRir for
     * the target directory.
     */
    private String orgId;
    private String parentResId;//点击的资源文件夹传进来的文件夹ID
    private List<String> parentResIdList = new ArrayList<>();//点击的资源文件夹集合
    /**
     * Files still pending in a folder batch download. It is set to the folder's file count, then
     * reduced by one for each file that already exists, finishes or fails.
     */
    private int fileQuantity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before any code below touches them, and sourceService is created
        // before getClassData, which uses it at once.
        View view = inflater.inflate(R.layout.fragment_resource, container, false);
        ButterKnife.bind(this, view);
        //设置第一个颜色
        srlFragmentResource.setColorSchemeResources(R.color.colorAccent);
        //设置偏移量
        srlFragmentResource.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        //初始化适配器
        initAdapter();
        //创建网络服务请求
        sourceService = HttpMethod.getInstance(LCApplication.getInstance()).create(SourceService.class);
        //获取班级数据
        getClassData(getDefaultListClassEntity(), true);//默认搜索所有班级数据
        //设置下拉刷新
        srlFragmentResource.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The posted Runnable runs on the next pass of the current thread's message loop,
                // after onRefresh has returned.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        //设置返回不可以见
                        tvFragmentGoBack.setVisibility(View.GONE);
                        //把记录留下来的文件目录清空
                        parentResIdList.clear();
                        //设置选中的班级为默认班级
                        resourceClassAdapter.setSelectedClassId(orgId);
                        //搜索这个班级的资源文件
                        getResourceData(getDefaultSearchResourceEntity(orgId));
                    }
                });
            }
        });
        //班级recyclerview设置回调
        rvFragmentResourceClass.addOnItemTouchListener(new OnRecyclerItemClickListener(rvFragmentResourceClass) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
                // Taps on other holder types are ignored.
                if (vh instanceof ResourceClassAdapter.ResourceClassViewHolder){
                    ResourceClassAdapter.ResourceClassViewHolder resourceClassViewHolder = (ResourceClassAdapter.ResourceClassViewHolder) vh;
                    //改变下拉刷新控件状态
                    srlFragmentResource.setRefreshing(true);
                    //保存当前班级ID
                    orgId = resourceClassViewHolder.classId;
                    //设置前往上层目录不可见
                    tvFragmentGoBack.setVisibility(View.GONE);
                    //清空父目录记录
                    parentResIdList.clear();
                    //设置班级刷新
                    resourceClassAdapter.setSelectedClassId(orgId);
                    //获取资源文件夹目录
                    getResourceData(getDefaultSearchResourceEntity(orgId));
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {

            }
        });
        //注册事件总线
        BusProvider.getInstance().register(this);
        return view;
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // The class list is laid out horizontally; the resource list keeps the default vertical
        // layout.
        resourceClassAdapter = new ResourceClassAdapter<>(this.getActivity());
        resourceAdapter = new ResourceAdapter<>(this.getActivity());

        resourceClassLinearLayoutManager = new LinearLayoutManager(this.getActivity());
        resourceClassLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        resourceLinearLayoutManager = new LinearLayoutManager(this.getActivity());

        rvFragmentResourceClass.setAdapter(resourceClassAdapter);
        rvFragmentResourceResource.setAdapter(resourceAdapter);

        rvFragmentResourceClass.setLayoutManager(resourceClassLinearLayoutManager);
        rvFragmentResourceResource.setLayoutManager(resourceLinearLayoutManager);
    }

    /**
     * 获取默认的获取班级信息
     *
     * @return
     */
    private ListClassEntity getDefaultListClassEntity() {
        ListClassEntity listClassEntity = new ListClassEntity();
        // An empty search text is sent for the default class query.
        listClassEntity.setSearchText("");
        return listClassEntity;
    }

    /**
     * 获取班级信息
     */
    private void getClassData(ListClassEntity listClassEntity, final boolean isFirst) {
        // This flag is not cleared on success here. When classes are found, the chained
        // getResourceData call clears it; otherwise it is cleared in the error and empty branches.
        isLoading = true;
        Subscription subscription = sourceService.listClass(listClassEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ClassBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading = false;
                        srlFragmentResource.setRefreshing(isLoading);
                        llFragmentResourceNoData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(ClassBean classBean) {
                        // "00" marks success and "91" triggers re-login; any other result code
                        // changes nothing on screen.
                        if ("00".equals(classBean.getResultCd())) {
                            llFragmentResourceNoData.setVisibility(View.GONE);
                            if (classBean.getData() != null && !classBean.getData().isEmpty()) {
                                // On a reload with isFirst false, the previously chosen orgId is
                                // kept as the selection.
                                if (isFirst){
                                    //保存第一个作为默认班级,获取这个班级信息
                                    orgId = classBean.getData().get(0).getClassId();
                                }
                                resourceClassAdapter.setList(classBean.getData(), orgId);
                                //获取该班级的资源列表
                                getResourceData(getDefaultSearchResourceEntity(orgId));
                            } else {
                                isLoading = false;
                                srlFragmentResource.setRefreshing(isLoading);
                                // An empty list with a null selection clears the class strip
                                // before the no-data view is shown.
                                resourceClassAdapter.setList(new ArrayList<ClassBean.DataBean>(), null);
                                llFragmentResourceNoData.setVisibility(View.VISIBLE);
                            }
                        } else if ("91".equals(classBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        ((BaseActivity)getActivity()).compositeSubscription.add(subscription);//添加到统一管理器
    }

    /**
     * 获取默认的搜索班级资源信息
     *
     * @return
     */
    private SearchResourceEntity getDefaultSearchResourceEntity(String orgId) {
        // Same as getSearchResourceEntity with parentResId "0", which the code treats as the root
        // folder. Results come newest first by create_time, with orgType "0".
        SearchResourceEntity searchResourceEntity = new SearchResourceEntity();
        searchResourceEntity.setDate("");
        searchResourceEntity.setSearchName("");
        searchResourceEntity.setOrgType("0");
        searchResourceEntity.setParentResId("0");
        searchResourceEntity.setOrgId(orgId);
        searchResourceEntity.setOrder("desc");
        searchResourceEntity.setSort("create_time");
        return searchResourceEntity;
    }

    /**
     * Builds the search for one folder of a class; the other fields match the default search.
     */
    private SearchResourceEntity getSearchResourceEntity(String orgId, String parentResId) {
        SearchResourceEntity searchResourceEntity = new SearchResourceEntity();
        searchResourceEntity.setDate("");
        searchResourceEntity.setSearchName("");
        searchResourceEntity.setOrgType("0");
        searchResourceEntity.setParentResId(parentResId);
        searchResourceEntity.setOrgId(orgId);
        searchResourceEntity.setOrder("desc");
        searchResourceEntity.setSort("create_time");
        return searchResourceEntity;
    }

    /**
     * 获取班级资源文件
     */
    private void getResourceData(SearchResourceEntity searchResourceEntity) {
        // Unlike getClassData, this does not set isLoading; callers that want the spinner turn it
        // on themselves.
        Subscription subscription = sourceService.searchResource(searchResourceEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SearchResourceBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading = false;
                        srlFragmentResource.setRefreshing(isLoading);
                        llFragmentResourceNoData.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(SearchResourceBean searchResourceBean) {
                        //刷新完成
                        isLoading = false;
                        srlFragmentResource.setRefreshing(isLoading);
                        if ("00".equals(searchResourceBean.getResultCd())) {
                            llFragmentResourceNoData.setVisibility(View.GONE);
                            if (searchResourceBean.getData() != null && !searchResourceBean.getData().isEmpty()) {
                                resourceAdapter.setList(searchResourceBean.getData(), orgId);
                            } else {
                                // An empty list replaces the previous folder's items, so stale
                                // entries never show under the no-data view.
                                resourceAdapter.setList(new ArrayList<SearchResourceBean.DataBean>(), orgId);
                                llFragmentResourceNoData.setVisibility(View.VISIBLE);
                            }
                        } else if ("91".equals(searchResourceBean.getResultCd())) {
                            ReLoginUtil.reLogin();
                        }
                    }
                });
        ((BaseActivity)getActivity()).compositeSubscription.add(subscription);//添加到统一管理器
    }

    /**
     * 资源文件夹被点击时候触发，以便查看内部文件夹
     *
     * @param resourceEvent
     */
    @Subscribe
    public void refreshOnFolderOnclick(ResourceEvent resourceEvent) {
        //设置返回能够点击
        tvFragmentGoBack.setVisibility(View.VISIBLE);
        // Pushes the opened folder so go-back can return to it. For example, opening A then B from
        // the root leaves [A, B], and B is shown.
        parentResId = resourceEvent.parentResId;
        //添加到文件目录
        parentResIdList.add(parentResId);
        getResourceData(getSearchResourceEntity(orgId, parentResId));
    }

    /**
     * 下载资源文件
     *
     * @param downloadFileEvent
     */
    @Subscribe
    public void downloadFile(final DownloadFileEvent downloadFileEvent) {
        // The resource file id is used directly as the download URL and also gives the saved file
        // name through FileUtil.getDestFileName.
        final DownloadResourceEntity downloadResourceEntity=downloadFileEvent.downloadResourceEntity;
        final String resourceFileId = downloadResourceEntity.getResourceFileId();
        // The progress bar's visibility serves as a busy flag: onBefore shows it, and error or
        // success hides it. While it is visible, a new request only shows the wait toast.
        if (pbFragmentResource.getVisibility()==View.GONE) {//这里控制多个文件的严谨下载
            OkHttpUtils//
                    .get()//
                    .url(resourceFileId)//
                    .build()//
                    .execute(new FileCallBack(FileUtil.getDestFileRir(orgId), FileUtil.getDestFileName(resourceFileId))//
                    {

                        @Override
                        public void onBefore(Request request, int id) {
                            super.onBefore(request, id);
                            pbFragmentResource.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void inProgress(float progress, long total, int id) {
                            super.inProgress(progress, total, id);
                            // The progress fraction is scaled to a percentage, e.g. 0.37 becomes
                            // 37.
                            pbFragmentResource.setProgress((int) (100 * progress));
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            SnackBarUtil.show(pbFragmentResource, "下载文件出错！", R.color.colorWarning);
                            pbFragmentResource.setVisibility(View.GONE);
                        }

                        @Override
                        public void onResponse(final File response, int id) {
                            //刷新文件列表
                            if (parentResIdList.isEmpty()){
                                getResourceData(getSearchResourceEntity(orgId,"0"));
                            }else {
                                getResourceData(getSearchResourceEntity(orgId,parentResIdList.get(parentResIdList.size()-1)));
                            }
                            //记录下载记录
                            Subscription subscription = sourceService.downloadResource(downloadResourceEntity)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Subscriber<ResultBean>() {
                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onNext(ResultBean resultBean) {
                                            if ("91".equals(resultBean.getResultCd())) {
                                                ReLoginUtil.reLogin();
                                            }
                                        }
                                    });
                            ((BaseActivity)getActivity()).compositeSubscription.add(subscription);//添加到统一管理器
                            // Hides the bar, which releases the busy flag so another single
                            // download can start while the dialog is open.
                            pbFragmentResource.setVisibility(View.GONE);
                            //弹窗
                            new AlertDialogWrapper.Builder(getActivity())//
                                    .setIcon(R.mipmap.icon_single_selected)//
                                    .setCancelable(true)//
                                    .setTitle("下载成功").setMessage("是否立即打开？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    FileUtil.openFile(response.getAbsolutePath());
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })//
                                    .show();
                        }
                    });
        }else {
            ToastUtil.showShortToast("请等待前一个文件下载完成");
        }
    }

    /**
     * 点击批量下载文件夹，下载文件
     * @param downloadDirectoryEvent
     */
    @Subscribe
    public void downloadDirectory(DownloadDirectoryEvent downloadDirectoryEvent) {
        ListResourceEntity listResourceEntity=downloadDirectoryEvent.listResourceEntity;
        // Fetches the folder's file list, then downloads each entry. Result codes other than "00"
        // are ignored.
        Subscription subscription = sourceService.listResource(listResourceEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ListResourceBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        SnackBarUtil.show(pbFragmentResource, "获取文件夹列表出错！", R.color.colorWarning);
                    }

                    @Override
                    public void onNext(ListResourceBean listResourceBean) {
                        if ("00".equals(listResourceBean.getResultCd())) {
                            if (listResourceBean.getResourceVoList()!=null&&!listResourceBean.getResourceVoList().isEmpty()) {
                                // The counter is set before any download starts, because the
                                // already-existing check in downloadFile(String) decrements it
                                // right away.
                                fileQuantity=listResourceBean.getResourceVoList().size();
                                ToastUtil.showShortToast("共有"+fileQuantity+"个文件正在下载");
                                for (ListResourceBean.ResourceVoListBean resourceVoListBean : listResourceBean.getResourceVoList()){
                                    // Calls the private String overload, not the event handler.
                                    // These downloads are not gated by the progress-bar busy flag
                                    // and run side by side.
                                    downloadFile(resourceVoListBean.getResourceFileId());
                                }
                            }else {
                                ToastUtil.showShortToast("此文件夹是空文件夹");
                            }
                        }
                    }
                });
        ((BaseActivity)getActivity()).compositeSubscription.add(subscription);//添加到统一管理器
    }

    /**
     * 下载单个文件
     * @param resourceFileId
     */
    private void downloadFile(String resourceFileId) {
        //判断文件是否已经下载完成了
        if (FileUtil.isExist(resourceFileId)) {
            // A file that already exists counts as done without a network call. For example, with
            // 3 files and one present, the count drops to 2 and the toast reports 2 remaining.
            fileQuantity--;
            //判断所有文件是否下载完成
            if (fileQuantity==0){
                ToastUtil.showShortToast("文件夹下所有文件下载完成");
            }else {
                ToastUtil.showShortToast("还有"+fileQuantity+"个文件正在下载");
            }
        } else {
            // No progress is shown for batch files; onBefore and inProgress only call the base
            // behaviour.
            OkHttpUtils
                    .get()//
                    .url(resourceFileId)//
                    .build()//
                    .execute(new FileCallBack(FileUtil.getDestFileRir(orgId), FileUtil.getDestFileName(resourceFileId))//
                    {

                        @Override
                        public void onBefore(Request request, int id) {
                            super.onBefore(request, id);
                        }

                        @Override
                        public void inProgress(float progress, long total, int id) {
                            super.inProgress(progress, total, id);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A failed file still counts as finished, so the remaining count keeps
                            // falling.
                            fileQuantity--;
                            SnackBarUtil.show(pbFragmentResource, "下载文件出错！", R.color.colorWarning);
                        }

                        @Override
                        public void onResponse(File response, int id) {
                            // Example: with 2 remaining, the first success leaves 1 and shows the
                            // remaining toast; the next reaches 0 and shows the all-done toast.
                            fileQuantity--;
                            //判断所有文件是否下载完成
                            if (fileQuantity==0){
                                ToastUtil.showShortToast("文件夹下所有文件下载完成");
                            }else {
                                ToastUtil.showShortToast("还有"+fileQuantity+"个文件正在下载");
                            }
                        }
                    });
        }
    }

    /**
     * 打开文件
     * @param openFileEvent
     */
    @Subscribe
    public void openFile(OpenFileEvent openFileEvent){
        // Opens the file named in the event through FileUtil.
        FileUtil.openFile(openFileEvent.fileName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register in onCreateView, so bus events stop reaching handlers that use
        // this fragment's views.
        BusProvider.getInstance().unregister(this);
    }

    @OnClick(R2.id.tv_fragment_go_back)
    public void tvFragmentGoBackOnclick() {
        // Pops one folder level. With [A, B], A (at index size-2) is loaded and B is removed,
        // leaving [A]. With [A], the stack is cleared, go-back is hidden and the root "0" is
        // loaded.
        if (parentResIdList.size() == 1) {
            parentResIdList.clear();
            tvFragmentGoBack.setVisibility(View.GONE);
            getResourceData(getSearchResourceEntity(orgId, "0"));
        } else {
            // The parent id is read before the removal, because removing first would shift size-2
            // to the wrong folder.
            getResourceData(getSearchResourceEntity(orgId, parentResIdList.get(parentResIdList.size() - 2)));
            parentResIdList.remove(parentResIdList.size()-1);
        }
    }
}
