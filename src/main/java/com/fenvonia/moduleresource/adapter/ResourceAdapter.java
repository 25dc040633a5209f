/*
 * Lists one organisation's resources, both folders and files, and turns taps into actions.
 * onBindViewHolder() fills each row with name, size, uploader, time and an icon or thumbnail. It
 * then marks the row 已下载 when a file with the same name exists anywhere under the organisation's
 * download directory. Taps become bus events: opening a folder, opening a downloaded file, or,
 * once the storage permission is granted, downloading a file or folder; images open in a dialog
 * instead. setList() must supply the orgId along with the rows, because the orgId picks the
 * directory that is searched and the file that is opened.
 */
package com.fenvonia.moduleresource.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fenvonia.extra.util.FileUtil;
import com.fenvonia.librarycommon.otto.BusProvider;
import com.fenvonia.librarycommon.util.LcPermissionUtils;
import com.fenvonia.librarycommon.util.LcSimpleCallback;
import com.fenvonia.moduleresource.R;
import com.fenvonia.moduleresource.R2;
import com.fenvonia.moduleresource.bean.SearchResourceBean;
import com.fenvonia.moduleresource.dialog.PhotoViewDialog;
import com.fenvonia.moduleresource.entity.DownloadResourceEntity;
import com.fenvonia.moduleresource.entity.ListResourceEntity;
import com.fenvonia.moduleresource.event.DownloadDirectoryEvent;
import com.fenvonia.moduleresource.event.DownloadFileEvent;
import com.fenvonia.moduleresource.event.OpenFileEvent;
import com.fenvonia.moduleresource.event.ResourceEvent;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class ResourceAdapter<T> extends RecyclerView.Adapter {


    private List<T> list;

    private Context context;

    /**
     * Picks the local download directory searched for each row and the file opened on tap; it is
     * set only together with the list.
     */
    private String orgId;


    public ResourceAdapter(Context context) {
        this.context = context;
    }

    public void setList(List<T> list, String orgId) {
        this.list = list;
        this.orgId = orgId;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_resource, parent, false);
        return new ResourceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {


        final ResourceViewHolder resourceViewHolder = (ResourceViewHolder) holder;

        // Elements must be SearchResourceBean.DataBean, whatever T is.
        final SearchResourceBean.DataBean dataBean = (SearchResourceBean.DataBean) list.get(position);

        resourceViewHolder.tvResourceFileName.setText(dataBean.getResourceFileName());

        // ResType "1" marks a folder, and folders show no size.
        if ("1".equals(dataBean.getResType())) {

            resourceViewHolder.tvFileSize.setText("");

        } else {

            // The size is read as a whole number of bytes and shown in KB, rounded half-up to two
            // places. For example, 1536 gives 大小1.50KB.
            BigDecimal sizeInBytes = BigDecimal.valueOf(Long.parseLong(dataBean.getFilesize()));
            BigDecimal bytesPerKb = new BigDecimal(1024);

            resourceViewHolder.tvFileSize.setText("大小" + sizeInBytes.divide(bytesPerKb, 2, RoundingMode.HALF_UP) + "KB");

        }




        resourceViewHolder.tvSendTime.setText(dataBean.getSendTime());

        resourceViewHolder.tvPeopleName.setText("上传者：" + dataBean.getPeopleName());

        // A thumbnail is loaded only when the image id ends in an image extension. Otherwise any
        // pending load on this recycled view is cancelled, and if a file id exists, the icon for
        // its extension is shown.
        if (!TextUtils.isEmpty(dataBean.getResourceImgId()) && isImg(dataBean.getResourceImgId())) {

            RequestOptions options = new RequestOptions();
            options.placeholder(R.mipmap.no_img).centerCrop();

            // The query asks the image server for a 240-pixel-wide copy, and the placeholder shows
            // until it arrives.
            Glide.with(context)
                    .load(dataBean.getResourceImgId() + "?x-oss-process=image/resize,w_240")
                    .apply(options)
                    .into(resourceViewHolder.ivResourceImg);

        } else {
            Glide.with(context).clear(resourceViewHolder.ivResourceImg);
            if (!TextUtils.isEmpty(dataBean.getResourceFileId())) {
                resourceViewHolder.ivResourceImg.setImageResource(fileFormat(dataBean.getResourceFileId()));
            }
        }


        // This is the organisation's download directory, created if it does not exist yet.
        final File directory = new File(FileUtil.getDestFileRir(orgId));
        if (!directory.exists()) {
            directory.mkdirs();
        }
        // Mark the item as downloaded if a file with the same name already exists locally. Reset
        // to 下载 first because holders are reused. It turns to 已下载 only if a local file has the
        // same name. This runs on the main thread, since it sets the label, and ends before the
        // click handlers are set.
        resourceViewHolder.tvResourceDownload.setText("下载");

        String fileName = dataBean.getResourceFileId();

        // Only the last path segment is compared. For example, "files/x/report.pdf" gives
        // "report.pdf"; without a slash, the whole id is used.
        fileName = fileName.substring(fileName.lastIndexOf("/") + 1, fileName.length());

        // The whole tree is searched and any match flips the label, so a same-named file in any
        // subfolder counts as downloaded.
        fileFilter(directory, fileName, resourceViewHolder.tvResourceDownload);

        // For folders, the folder icon replaces whatever icon was set above. The load is cleared
        // first so that a pending thumbnail cannot land on top of it.
        if ("1".equals(dataBean.getResType())) {
            resourceViewHolder.tvFileSize.setVisibility(View.VISIBLE);
            resourceViewHolder.tvResourceDownload.setVisibility(View.VISIBLE);
            Glide.with(context).clear(resourceViewHolder.ivResourceImg);
            resourceViewHolder.ivResourceImg.setImageResource(R.mipmap.folder);
        } else {
            resourceViewHolder.tvFileSize.setVisibility(View.VISIBLE);
            resourceViewHolder.tvResourceDownload.setVisibility(View.VISIBLE);
        }


        // A row tap opens a folder, previews an image, or opens or downloads any other file. The
        // choice between opening and downloading is read from the label, so it follows the search
        // done at the last bind.
        resourceViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if ("1".equals(dataBean.getResType())) {
                    // Posts the folder's resource id on the bus; nothing else is done locally for
                    // folders.
                    BusProvider.getInstance().post(new ResourceEvent(dataBean.getResourceId()));
                } else if (isImg(dataBean.getResourceFileId())) {
                    // The dialog is given the row's ImageView and the file id, and it is built
                    // before it is shown.
                    PhotoViewDialog photoViewDialog = new PhotoViewDialog(context);
                    photoViewDialog.setImageView(resourceViewHolder.ivResourceImg);
                    photoViewDialog.setImgUrl(dataBean.getResourceFileId());
                    photoViewDialog.build();
                    photoViewDialog.show();
                } else {
                    if ("已下载".equals(resourceViewHolder.tvResourceDownload.getText())) {

                        // The name is resolved from orgId and the file id before it is posted.
                        String fileName = FileUtil.getFileName(orgId, dataBean.getResourceFileId());

                        BusProvider.getInstance().post(new OpenFileEvent(fileName));
                    } else if (!"已下载".equals(resourceViewHolder.tvResourceDownload.getText())) {


                        // The download request copies the bean's org id, org type, file id, name
                        // and resource id. It is posted only once the storage permission is
                        // granted.
                        DownloadResourceEntity downloadResourceEntity = new DownloadResourceEntity();
                        downloadResourceEntity.setOrgId(dataBean.getOrgId());
                        downloadResourceEntity.setOrgType(dataBean.getOrgType());
                        downloadResourceEntity.setResourceFileId(dataBean.getResourceFileId());
                        downloadResourceEntity.setResourceFileName(dataBean.getResourceFileName());
                        downloadResourceEntity.setResourceId(dataBean.getResourceId());
                        checkPermission(downloadResourceEntity);


                    }

                }
            }
        });

        // For folder rows, tapping the label downloads the whole folder. For files, it downloads
        // only while the label is not 已下载, and does nothing once the file is downloaded.
        resourceViewHolder.tvResourceDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if ("1".equals(dataBean.getResType())) {
                    // A folder download sends the org id, with the folder's resource id as the
                    // parent id.
                    ListResourceEntity listResourceEntity = new ListResourceEntity();
                    listResourceEntity.setOrgId(dataBean.getOrgId());
                    listResourceEntity.setParentResId(dataBean.getResourceId());
                    checkPermission(listResourceEntity);

                } else if (!"已下载".equals(resourceViewHolder.tvResourceDownload.getText())) {


                    DownloadResourceEntity downloadResourceEntity = new DownloadResourceEntity();
                    downloadResourceEntity.setOrgId(dataBean.getOrgId());
                    downloadResourceEntity.setOrgType(dataBean.getOrgType());
                    downloadResourceEntity.setResourceFileId(dataBean.getResourceFileId());
                    downloadResourceEntity.setResourceFileName(dataBean.getResourceFileName());
                    downloadResourceEntity.setResourceId(dataBean.getResourceId());
                    checkPermission(downloadResourceEntity);

                }

            }
        });


    }


    /**
     * Walks the directory tree depth-first and sets the label to 已下载 for any file whose name
     * matches exactly, case included. It never resets the label, so the caller must set 下载 first.
     * A missing or unreadable directory gives null from listFiles() and is skipped.
     */
    private void fileFilter(File file, String fileName, TextView textView) {

        File[] files = file.listFiles();

        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    fileFilter(f, fileName, textView);
                } else {
                    if (fileName.equals(f.getName())) {
                        textView.setText("已下载");

                    }
                }
            }
        }

    }

    /**
     * Takes the text after the last dot, lower-cased, and accepts jpg, jpeg, png, gif and bmp; for
     * example, "Photo.JPG" counts as an image. With no dot, the whole path is compared, so it
     * matches only if it equals one of those words.
     */
    private boolean isImg(String path) {

        String extension = path.substring(path.lastIndexOf(".") + 1).toLowerCase();

        if ("jpg".equals(extension) || "bmp".equals(extension) || "png".equals(extension) || "gif".equals(extension) || "jpeg".equals(extension)) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Uses the same extension rule as isImg(). Known document, video and audio extensions map to
     * their icon, and anything else, including no extension, maps to the unknown icon.
     */
    private int fileFormat(String path) {
        String extension = path.substring(path.lastIndexOf(".") + 1).toLowerCase();

        //匹配文件格式，显示对应图片
        if ("txt".equals(extension)) {
            return R.mipmap.txt;
        } else if ("pdf".equals(extension)) {
            return R.mipmap.pdf;
        } else if ("ppt".equals(extension) || "pptx".equals(extension) || "pps".equals(extension) || "ppsx".equals(extension)) {
            return R.mipmap.ppt;
        } else if ("xls".equals(extension) || "xlsx".equals(extension)) {
            return R.mipmap.xls;
        } else if ("doc".equals(extension) || "docx".equals(extension)) {
            return R.mipmap.doc;
        } else if ("mp4".equals(extension) || "flv".equals(extension) || "mov".equals(extension) || "3gp".equals(extension) || "mkv".equals(extension)) {
            return R.mipmap.mp4;
        } else if ("mp3".equals(extension) || "aac".equals(extension) || "ogg".equals(extension) || "m4a".equals(extension)) {
            return R.mipmap.mp3;
        } else {
            return R.mipmap.unknown;
        }

    }

    /**
     * Asks for storage write access and posts a file download event only when it is granted. The
     * context must be an Activity, since it is cast for both the request and the callback.
     */
    private void checkPermission(final DownloadResourceEntity downloadResourceEntity) {

        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

        LcPermissionUtils.request(new LcSimpleCallback((Activity) context, "请前往设置页面授予访问照片和视频等存储文件的权限，以便下载资源") {


            @Override
            public void onGranted() {
                BusProvider.getInstance().post(new DownloadFileEvent(downloadResourceEntity));
            }

        }, (Activity) context, "存储权限使用说明", "访问存储文件以便下载资源", permission);
    }

    /**
     * Uses the same permission flow as the file overload, but posts a folder download event.
     */
    private void checkPermission(final ListResourceEntity listResourceEntity) {

        String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

        LcPermissionUtils.request(new LcSimpleCallback((Activity) context, "请前往设置页面授予访问照片和视频等存储文件的权限，以便下载资源") {


            @Override
            public void onGranted() {
                BusProvider.getInstance().post(new DownloadDirectoryEvent(listResourceEntity));
            }

        }, (Activity) context, "存储权限使用说明", "访问存储文件以便下载资源", permission);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ResourceViewHolder extends RecyclerView.ViewHolder {


        @BindView(R2.id.iv_resource_img)
        ImageView ivResourceImg;
        @BindView(R2.id.tv_resource_file_name)
        TextView tvResourceFileName;
        @BindView(R2.id.tv_file_size)
        TextView tvFileSize;
        @BindView(R2.id.tv_people_name)
        TextView tvPeopleName;
        @BindView(R2.id.tv_send_time)
        TextView tvSendTime;
        @BindView(R2.id.tv_resource_download)
        TextView tvResourceDownload;


        /**
         * Holds the same view as the inherited itemView passed to super.
         */
        private View itemView;

        ResourceViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
