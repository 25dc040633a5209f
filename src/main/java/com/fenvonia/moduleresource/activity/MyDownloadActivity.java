/*
 * Lists the files found under the download directory for one category, chosen by the downloadType
 * extra. onCreate sets the title, attaches the adapter, asks for storage permission and points the
 * adapter at that category's list. Once permission is granted, getData walks the directory tree on
 * a worker thread and sorts each file's absolute path into a per-type list by extension. A tap
 * opens the photo dialog over the photo list in the picture category, and hands the file to
 * FileUtil.openFile otherwise.
 */
package com.fenvonia.moduleresource.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenvonia.extra.BaseActivity;
import com.fenvonia.extra.util.FileUtil;
import com.fenvonia.librarycommon.lisenter.OnRecyclerItemClickListener;
import com.fenvonia.librarycommon.util.LcPermissionUtils;
import com.fenvonia.librarycommon.util.LcSimpleCallback;
import com.fenvonia.moduleresource.R;
import com.fenvonia.moduleresource.R2;
import com.fenvonia.moduleresource.adapter.MyDownloadContentAdapter;
import com.fenvonia.moduleresource.dialog.MyDownloadPhotoViewDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyDownloadActivity extends BaseActivity {
    @BindView(R2.id.tb_my_download)
    Toolbar tbMyDownload;
    @BindView(R2.id.rv_my_download_content)
    RecyclerView rvMyDownloadContent;
    private MyDownloadContentAdapter myDownloadContentAdapter;
    private LinearLayoutManager myDownloadContentLinearLayoutManager;
    /**
     * One of the four category labels sent by MyDownloadCategoryActivity; it picks both the title
     * and the list shown.
     */
    private String downloadType;
    /**
     * Absolute paths of found files, one list per type. Only fileFilter fills them; it appends and
     * they are never cleared.
     */
    private List<String> photoList=new ArrayList<>();
    private List<String> docList=new ArrayList<>();
    private List<String> mp4List=new ArrayList<>();
    private List<String> mp3List=new ArrayList<>();
    private List<String> unknownList=new ArrayList<>();
    /**
     * 0 pictures, 1 documents, 2 videos, 3 audio; the tap handler tests only for 0.
     */
    private int selectTypeIndex=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_download);
        ButterKnife.bind(this);
        tbMyDownload.setTitle("我的下载");
        setSupportActionBar(tbMyDownload);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        downloadType=getIntent().getStringExtra("downloadType");
        // A switch on a String throws NullPointerException when the extra is absent, so callers
        // must send downloadType. An unknown label keeps the title 我的下载.
        switch (downloadType){
            case "文档":
                tbMyDownload.setTitle("文档资源");
                break;
            case "视频":
                tbMyDownload.setTitle("视频资源");
                break;
            case "图片":
                tbMyDownload.setTitle("图片资源");
                break;
            case "音频":
                tbMyDownload.setTitle("音频资源");
                break;
            default:
                break;
        }
        myDownloadContentAdapter=new MyDownloadContentAdapter<>(this);
        myDownloadContentLinearLayoutManager=new LinearLayoutManager(this);
        rvMyDownloadContent.setAdapter(myDownloadContentAdapter);
        rvMyDownloadContent.setLayoutManager(myDownloadContentLinearLayoutManager);
        checkPermission();
        // The photo list is the fallback. An unrecognised downloadType keeps it, with
        // selectTypeIndex still 0, so taps there open the photo dialog.
        myDownloadContentAdapter.setList(photoList);
        switch (downloadType){
            case "文档":
                myDownloadContentAdapter.setList(docList);
                selectTypeIndex=1;
                break;
            case "视频":
                myDownloadContentAdapter.setList(mp4List);
                selectTypeIndex=2;
                break;
            case "图片":
                myDownloadContentAdapter.setList(photoList);
                selectTypeIndex=0;
                break;
            case "音频":
                myDownloadContentAdapter.setList(mp3List);
                selectTypeIndex=3;
                break;
            default:
                break;
        }
       // OnRecyclerItemClickListener reports the tapped row's ViewHolder; holders of other types
       // are ignored by the instanceof check below.
       rvMyDownloadContent.addOnItemTouchListener(new OnRecyclerItemClickListener(rvMyDownloadContent){
           @Override
           public void onItemClick(RecyclerView.ViewHolder vh) {
            if (vh instanceof MyDownloadContentAdapter.MyDownloadContentViewHolder){
                MyDownloadContentAdapter.MyDownloadContentViewHolder myDownloadContentViewHolder=(MyDownloadContentAdapter.MyDownloadContentViewHolder)vh;
                if (selectTypeIndex==0){
                    MyDownloadPhotoViewDialog myDownloadPhotoViewDialog=new MyDownloadPhotoViewDialog(MyDownloadActivity.this);
                    myDownloadPhotoViewDialog.setPathList(photoList);
                    // In the picture category the adapter shows photoList, so the holder's
                    // position is the tapped photo's index in that list and the dialog opens on
                    // it.
                    myDownloadPhotoViewDialog.setCurrentItem(myDownloadContentViewHolder.position);
                    myDownloadPhotoViewDialog.build();
                    myDownloadPhotoViewDialog.show();
                }else {
                    // Documents, videos and audio all go to the same opener, whatever the
                    // extension.
                    FileUtil.openFile(myDownloadContentViewHolder.myDownloadContent);
                }
            }

           }

           @Override
           public void onItemLongClick(RecyclerView.ViewHolder vh) {

           }
       });
    }

    /**
     * Creates the download directory if it is absent, then runs fileFilter on a new thread and
     * joins it. getData therefore returns only after the walk ends, and the lists are not read
     * while they are being filled. If the wait is interrupted, the stack trace is printed and the
     * lists keep whatever was added so far.
     */
    private void getData() {
        final File downloadDir = new File(FileUtil.getDestFileRir());
        try {
            if (!downloadDir.exists()) downloadDir.mkdirs();
            final Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    fileFilter(downloadDir);
                }
            });
            thread.start();
            thread.join();

        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据File对象递归遍历目录，按类型归类文件
     * @param file
     */
    private void fileFilter(File file) {
        // listFiles gives null for a path that is not a readable directory, which adds nothing.
        // Subfolders are walked depth-first, so files at any depth are found.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    fileFilter(f);
                } else {
                    String type=fileFormat(f.getName());
                    switch (type){
                        case "photo":
                            photoList.add(f.getAbsolutePath());
                            break;
                        case "doc":
                            docList.add(f.getAbsolutePath());
                            break;
                        case "mp4":
                            mp4List.add(f.getAbsolutePath());
                            break;
                        case "mp3":
                            mp3List.add(f.getAbsolutePath());
                            break;
                        case "unknown":
                            unknownList.add(f.getAbsolutePath());
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }
    /**
     * 识别文件格式，无法识别的归为文档
     * @param fileName 文件名称
     * @return
     */
    private String fileFormat(String fileName){
        // lastIndexOf gives -1 when there is no dot, so the whole lowercased name becomes the
        // suffix. "a.b.JPG" gives "jpg" and photo; "README" gives "readme" and doc, as does a name
        // ending in a dot.
        String suffix = fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();
        String type = "";
        if ("jpg".equals(suffix) || "bmp".equals(suffix)
                || "png".equals(suffix) || "gif".equals(suffix)
                || "jpeg".equals(suffix)) {
            type = "photo";
        } else if ("txt".equals(suffix) || "pdf".equals(suffix)
                || "ppt".equals(suffix) || "pptx".equals(suffix)
                || "pps".equals(suffix) ||"ppsx".equals(suffix)
                || "xls".equals(suffix)|| "xlsx".equals(suffix)
                || "doc".equals(suffix)|| "docx".equals(suffix)) {
            type = "doc";
        } else if ("mp4".equals(suffix) || "flv".equals(suffix)
                || "mov".equals(suffix) || "3gp".equals(suffix)
                || "mkv".equals(suffix)) {
            type = "mp4";
        } else if ("mp3".equals(suffix) || "aac".equals(suffix)
                || "ogg".equals(suffix) || "m4a".equals(suffix)) {
            type = "mp3";
        } else {
            type = "doc";
        }
        return type;
    }
    //动态获取权限
    private void checkPermission() {
        // Only write access to external storage is requested; the callback's onGranted is what
        // loads the data.
        String[] permission={
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        LcPermissionUtils.request(new LcSimpleCallback(this,"请前往设置页面授予访问存储文件的权限，以便下载资源") {
            @Override
            public void onGranted() {
                // getData runs only from onGranted, so without the permission the lists stay
                // empty. A grant that comes later, from the system dialog, redraws the list.
                getData();
                myDownloadContentAdapter.notifyDataSetChanged();
            }
        },this,"存储权限使用说明","访问存储文件以便下载资源",permission);
    }
}
