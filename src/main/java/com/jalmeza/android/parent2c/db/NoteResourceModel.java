/*
 * The class stores one note attachment (text, image, audio or video) as an ActiveAndroid row in
 * gc_noteresourcemodel and moves it between the device and the server. Factory methods build image
 * rows from picker results with status at-local and uncompressed. sync() computes a status from
 * file presence, ids and urls, then dispatches to download or uploadSmart. uploadSmart reuses
 * server fields from an already uploaded row with the same local path; otherwise upload()
 * compresses images through compress/compressImage and sends the compressed file in uploadImage.
 * Each step records progress in resource_syncstauts, iscompressed and resource_compress, saves
 * through NoteDBHelper, and reports to the caller only through CommonStatusListener.
 */
package com.jalmeza.android.parent2c.db;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import cn.samuelnotes.takephoto_lib.model.TImage;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.jalmeza.android.parent2c.bean.BaseBean;
import com.jalmeza.android.parent2c.bean.ImageUploadResult;
import com.jalmeza.android.parent2c.common.CommonService;
import com.jalmeza.android.parent2c.network.CommonStatusListener;
import com.jalmeza.android.parent2c.network.ResponeCallBack;
import com.jalmeza.android.parent2c.utils.FileUtil;
import com.jalmeza.android.parent2c.utils.GLogger;
import com.jalmeza.android.parent2c.utils.PathUtils;
import com.jalmeza.android.parent2c.utils.StringUtils;
import com.zero.magicshow.bean.ImageBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every ModelUploader method here (upload, compress, download, currentModelSyncStatus, sync) acts
 * on the model passed in, not on the receiver. Each one throws IllegalArgumentException for a null
 * model. For a model that is not a NoteResourceModel they do nothing, except
 * currentModelSyncStatus, which returns SYNCSATUS_ATLOCAL.
 */
@Table(name = "gc_noteresourcemodel")
public class NoteResourceModel extends Model implements Parcelable, ModelUploader {
    /**
     * Reserved resource_id value that marks a placeholder entry. createTmpAddModel sets it and
     * isTempAddModel compares against it, so no real server key may take this value.
     */
    public static final String ADAPTER_ADD_FLAG = "@#nbspdef";

    /**
     * Builds an unsaved image row from a TImage. It takes the original path as the local file and
     * the compress path as the compressed copy, sets status SYNCSATUS_ATLOCAL and leaves
     * resource_id empty until an upload fills it.
     */
    public static NoteResourceModel getModelFromTImage(TImage image) {
        NoteResourceModel model = new NoteResourceModel();

        // The guid is the creation time in milliseconds as a string, so two models built within
        // the same millisecond get the same guid.
        model.setGuid(System.currentTimeMillis() + "");
        model.setResource_id("");
        model.setResource_local(image.getOriginalPath());
        model.setResource_compress(image.getCompressPath());
        model.setType(NoteResourceModel.RESTYPE_IMG);
        model.setUrl(NoteResourceModel.pathAddPreFix(image.getOriginalPath()));
        model.setResource_syncstauts(NoteResourceModel.SYNCSATUS_ATLOCAL);
        model.setContent(image.getOriginalPath());
        // Marked uncompressed so that compress() sends it through compressImage. compressImage
        // still reuses resource_compress if that file already passes FileUtil.isLegalFile.
        model.setIscompressed(ZIPCSTATUS_UNZIPED);
        // Timestamps are whole seconds since the epoch stored as decimal strings, unlike guid,
        // which uses milliseconds.
        model.setAdd_time(System.currentTimeMillis() / 1000 + "");
        model.setUpdate_time(System.currentTimeMillis() / 1000 + "");

        return model;
    }

    /**
     * Same field mapping as getModelFromTImage, but the paths come from ImageBean's getOriginPath
     * and getCompressPath.
     */
    public static NoteResourceModel getModelFromImageBean(ImageBean image) {
        NoteResourceModel model = new NoteResourceModel();

        model.setGuid(System.currentTimeMillis() + "");
        model.setResource_id("");
        model.setResource_local(image.getOriginPath());
        model.setResource_compress(image.getCompressPath());
        model.setType(NoteResourceModel.RESTYPE_IMG);
        model.setUrl(NoteResourceModel.pathAddPreFix(image.getOriginPath()));
        model.setResource_syncstauts(NoteResourceModel.SYNCSATUS_ATLOCAL);
        model.setContent(image.getOriginPath());
        model.setIscompressed(ZIPCSTATUS_UNZIPED);
        model.setAdd_time(System.currentTimeMillis() / 1000 + "");
        model.setUpdate_time(System.currentTimeMillis() / 1000 + "");

        return model;
    }

    /**
     * True only when resource_id equals ADAPTER_ADD_FLAG exactly. A null or empty id returns
     * false.
     */
    public boolean isTempAddModel() {
        return TextUtils.equals(ADAPTER_ADD_FLAG, getResource_id());
    }

    /**
     * Creates the marker entry recognized by isTempAddModel. It has no local path, url or content;
     * only guid, flag id, image type, status and times are set.
     */
    public static NoteResourceModel createTmpAddModel() {
        NoteResourceModel model = new NoteResourceModel();

        model.setGuid(System.currentTimeMillis() + "");
        model.setResource_id(ADAPTER_ADD_FLAG);
        model.setType(NoteResourceModel.RESTYPE_IMG);
        model.setResource_syncstauts(NoteResourceModel.SYNCSATUS_ATLOCAL);
        // Marked compressed, so compress() reports success for it straight away without looking
        // for files.
        model.setIscompressed(ZIPSTATUS_ZIPED);
        model.setAdd_time(System.currentTimeMillis() / 1000 + "");
        model.setUpdate_time(System.currentTimeMillis() / 1000 + "");

        return model;
    }

    /**
     * Copies all fifteen column fields into a fresh instance created through the public
     * constructor. It does not call super.clone(), so the ActiveAndroid row identity held by Model
     * is not carried over, and saving the copy goes through Model's handling for a new instance.
     */
    @Override
    public NoteResourceModel clone() {
        NoteResourceModel model = new NoteResourceModel();

        model.setGuid(guid);
        model.setContent(content);
        model.setType(type);
        model.setResource_id(resource_id);
        model.setResource_length(resource_length);
        model.setResource_local(resource_local);
        model.setResource_compress(resource_compress);
        model.setResource_syncstauts(resource_syncstauts);
        model.setResource_translate(resource_translate);
        model.setIscompressed(iscompressed);
        model.setUrl(url);
        model.setCover(cover);
        model.setCover_url(cover_url);
        model.setAdd_time(add_time);
        model.setUpdate_time(update_time);
        return model;
    }

    public NoteResourceModel() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the twelve strings in a fixed order and then the three ints. The Parcel constructor
     * reads them back in the same order, so adding or moving a field means changing both places
     * identically.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.guid);
        dest.writeString(this.resource_id);
        dest.writeString(this.type);
        dest.writeString(this.content);
        dest.writeString(this.url);
        dest.writeString(this.cover);
        dest.writeString(this.cover_url);
        dest.writeString(this.resource_local);
        dest.writeString(this.resource_compress);
        dest.writeString(this.resource_translate);
        dest.writeString(this.add_time);
        dest.writeString(this.update_time);
        // The ints come after all the strings. Changing this order breaks the positional read in
        // the Parcel constructor.
        dest.writeInt(this.resource_length);
        dest.writeInt(this.resource_syncstauts);
        dest.writeInt(this.iscompressed);
    }

    /**
     * Restores the fifteen fields in exactly the order writeToParcel wrote them. Only these fields
     * cross the parcel.
     */
    protected NoteResourceModel(Parcel in) {
        this.guid = in.readString();
        this.resource_id = in.readString();
        this.type = in.readString();
        this.content = in.readString();
        this.url = in.readString();
        this.cover = in.readString();
        this.cover_url = in.readString();
        this.resource_local = in.readString();
        this.resource_compress = in.readString();
        this.resource_translate = in.readString();
        this.add_time = in.readString();
        this.update_time = in.readString();
        this.resource_length = in.readInt();
        this.resource_syncstauts = in.readInt();
        this.iscompressed = in.readInt();
    }

    /**
     * Required by Parcelable. createFromParcel delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<NoteResourceModel> CREATOR = new Parcelable.Creator<NoteResourceModel>() {
        @Override
        public NoteResourceModel createFromParcel(Parcel source) {
            return new NoteResourceModel(source);
        }

        @Override
        public NoteResourceModel[] newArray(int size) {
            return new NoteResourceModel[size];
        }
    };

    /**
     * A millisecond timestamp string set by the factory methods and copied by clone and the parcel
     * code. Nothing in this class reads it back for lookups.
     */
    @Column(name = "guid")
    private String guid;

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public void setResource_length(int resource_length) {
        this.resource_length = resource_length;
    }

    public int getResource_length() {
        return resource_length;
    }

    /**
     * Both an int and an Integer overload exist. Calls with the int constants below bind to this
     * int version.
     */
    public void setResource_syncstauts(int resource_syncstauts) {
        this.resource_syncstauts = resource_syncstauts;
    }

    public void setIscompressed(int iscompressed) {
        this.iscompressed = iscompressed;
    }

    /**
     * resource value type:1:txt,2:img,3:audio 4:video
     */
    public static final String RESTYPE_TXT = "1";
    /**
     * Types are string codes compared with TextUtils.equals in upload, compress, download and
     * currentModelSyncStatus. A null or unlisted type takes the last branch of each of those
     * chains.
     */
    public static final String RESTYPE_IMG = "2";
    public static final String RESTYPE_AUDIO = "3";
    public static final String RESTYPE_VIDEO = "4";

    /*资源同步状态*/

    // 0 是在服务端，资源未下载到本地
    // 1 已下载到本地，刚抓取到本地服务端还木有
    // 2 资源已存在服务端硬盘，本地也有
    public static final int SYNCSATUS_ATSERVER = 0;
    /**
     * The factory methods write SYNCSATUS_ATLOCAL, and the upload paths write ATBOTH on success or
     * ATLOCAL on network failure. sync does not read this stored field; it recomputes the status
     * in currentModelSyncStatus.
     */
    public static final int SYNCSATUS_ATLOCAL = 1;
    public static final int SYNCSATUS_ATBOTH = 2;

    /*资源压缩状态*/
    public static final int ZIPCSTATUS_UNZIPED = 0;  //资源文件未被压缩
    /**
     * compress() tests iscompressed against the literal 0, which equals ZIPCSTATUS_UNZIPED. Any
     * nonzero value counts as already compressed.
     */
    public static final int ZIPSTATUS_ZIPED = 1;  //资源文件被压缩了


    /**
     * Empty for a new local image until uploadImage stores the server key here. uploadSmart treats
     * a non-empty id on a row with the same local path as proof of an earlier upload. The
     * placeholder entry holds ADAPTER_ADD_FLAG instead.
     */
    @Column(name = "resource_id")
    private String resource_id;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 资源类型和资源
     */
    @Column(name = "type")
    private String type;

    /**
     * 资源内容，如果是话题中的资源，则是名字
     */
    @Column(name = "content")
    private String content;

    /**
     * cover and cover_url are only set by copying, either in clone or from an already uploaded row
     * in uploadSmart.
     */
    @Column(name = "cover")
    private String cover;

    @Column(name = "cover_url")
    private String cover_url;

    /**
     * 资源地址，网络
     */
    @Column(name = "url")
    private String url;

    /**
     * 本地资源地址
     */
    @Column(name = "resource_local")
    private String resource_local;

    /**
     * compress resource path
     */
    @Column(name = "resource_compress")
    private String resource_compress;

    /**
     * 如果是音频，该字段必填，单位为秒
     */
    @Column(name = "resource_length")
    private int resource_length;
    /**
     * 如果是音频，则为音频装换的文字，默认为空
     */
    @Column(name = "resource_translate")
    private String resource_translate;


    /**
     * add_time and update_time are set once by the factories. Neither upload nor compress
     * refreshes them.
     */
    @Column(name = "add_time")
    private String add_time;

    @Column(name = "update_time")
    private String update_time;

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    /**
     * 资源同步状态： 0是在服务端1已下载本地
     */
    @Column(name = "resource_syncstauts")
    private int resource_syncstauts;

    /**
     * 表示是否被压缩过
     */
    @Column(name = "iscompressed")
    private int iscompressed;


    public String getResource_id() {
        return resource_id;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getResource_local() {
        return resource_local;
    }

    public void setResource_local(String resource_local) {
        this.resource_local = resource_local;
    }

    public String getResource_translate() {
        return resource_translate;
    }

    public void setResource_translate(String resource_translate) {
        this.resource_translate = resource_translate;
    }

    /**
     * Returns a boxed Integer from the int field, so it is never null. The switch in sync unboxes
     * it.
     */
    public Integer getResource_syncstauts() {
        return resource_syncstauts;
    }

    public void setResource_syncstauts(Integer resource_syncstauts) {
        this.resource_syncstauts = resource_syncstauts;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    /**
     * Boxed like getResource_syncstauts. compress() compares it with 0 through auto-unboxing.
     */
    public Integer getIscompressed() {
        return iscompressed;
    }

    public void setIscompressed(Integer iscompressed) {
        this.iscompressed = iscompressed;
    }


    /**
     * Equality rests on identity of the resource rather than on all fields. hashCode is inherited
     * from Model.
     */
    @Override
    public boolean equals(Object obj) {
        boolean eqials = false;
        if (obj != null && obj instanceof NoteResourceModel) {

            NoteResourceModel tempobj = (NoteResourceModel) obj;
            // The local path takes precedence: if both sides have one, only the paths are
            // compared, even if the ids differ. The ids are used only when at least one side lacks
            // a path. If neither pair is complete, the result is false, including when a model is
            // compared with itself.
            if (!TextUtils.isEmpty(tempobj.getResource_local()) && !TextUtils.isEmpty(getResource_local())) {
                eqials = TextUtils.equals(tempobj.getResource_local(), getResource_local());
            } else if (!TextUtils.isEmpty(tempobj.getResource_id()) && !TextUtils.isEmpty(getResource_id())) {
                eqials = TextUtils.equals(tempobj.getResource_id(), getResource_id());
            }
        }
        return eqials;
    }


    /**
     * URI scheme prefix that marks a local path. It is added by pathAddPreFix and stripped by
     * removePreFix and getLocalFile.
     */
    private static final String prefix = "file://";

    public static String pathAddPreFix(String path) {

        if (path == null) {
            path = "";
        }
        if (!path.startsWith(prefix)) {
            path = prefix + path;
        }
        return path;
    }

    /**
     * Treats null as an empty string, so it returns false rather than throwing.
     */
    public static boolean hasPathPreFix(String path) {

        if (path == null) {
            path = "";
        }

        return path.startsWith(prefix);

    }

    /**
     * Drops everything from the last '?' onward, for example "a.jpg?640&480" gives "a.jpg". Null
     * or empty input gives "", and a url without '?' comes back unchanged.
     */
    public static String removeAfterFix(String url) {

        if (TextUtils.isEmpty(url)) {
            url = "";
        } else {
            if (url.contains("?")) {
                int lastindex = url.lastIndexOf("?");
                String suburl = url.substring(0, lastindex);

                GLogger.dSuper("removeAfterFix", "suburl-->> " + suburl);
                url = suburl;
            }

        }

        return url;

    }

    /**
     * Returns the trailing "?digits&digits" part including the '?', for example "?640&480" from
     * "a.jpg?640&480". It returns "" for null, empty or non-matching input.
     */
    public static String getAfterFix(String url) {

        String afterfix = "";

        if (TextUtils.isEmpty(url)) {

        } else {


            // Anchored with $ so only a suffix at the very end matches. Because \d* allows zero
            // digits, "?&" also matches.
            String patternStr = "\\?\\d*&\\d*$";
            Pattern p = Pattern.compile(patternStr);
            Matcher m = p.matcher(url);
            if (m.find()) {
                afterfix = m.group();
            }


        }

        return afterfix;

    }

    /**
     * get width height array of after fix , if url is null or empty or not contains "?" , will return w = 0 and h = 0
     *
     * @param url
     * @return
     */
    public static int[] getAfterFixWidthArr(String url) {

        // Default result [width, height] = [0, 0], returned unchanged for every input that does
        // not parse.
        int resArr[] = new int[]{0, 0};

        if (TextUtils.isEmpty(url)) {

        } else {
            if (url.contains("?")) {
                int lastindex = url.lastIndexOf("?");
                // the part after "?" holds width&height
                String afterfix = url.substring(lastindex + 1, url.length());

                GLogger.dSuper("getAfterFixWidthArr", "sub after fix -->> " + afterfix);

                // Splits at the first '&' after the last '?'. For "a.jpg?640&480" the suffix
                // "640&480" yields [640, 480].
                if (!TextUtils.isEmpty(afterfix) && afterfix.contains("&")) {
                    int indexcentre = afterfix.indexOf("&");

                    // A suffix shorter than three characters, such as "1&" or "&2", cannot hold
                    // two numbers and leaves [0, 0].
                    if (afterfix.length() < 3) {

                    } else {
                        int w = 0;
                        int h = 0;
                        try {
                            // If either part fails to parse, the catch resets w while h is still
                            // 0, so the result is [0, 0]. For "640&48x", w is parsed and then
                            // discarded. Extra '&' parts such as "640&480&1" also fail on the
                            // height.
                            w = Integer.parseInt(afterfix.substring(0, indexcentre));
                            h = Integer.parseInt(afterfix.substring(indexcentre + 1, afterfix.length()));


                        } catch (NumberFormatException e) {
                            w = 0;
                        }

                        GLogger.dSuper("getAfterFixWidthArr", "sub after w -->> " + w + " h -->> " + h);

                        resArr = new int[]{w, h};


                    }
                }


            }
        }

        return resArr;

    }

    public static String removePreFix(String path) {
        if (TextUtils.isEmpty(path)) {
            path = "";
        } else {
            if (path.startsWith(prefix)) {
                path = path.replaceAll(prefix, "");
            }
        }
        return path;
    }

    /**
     * The path must be non-null, because startsWith is called on it directly.
     */
    public static boolean isLocalFile(String path) {
        return path.startsWith(NoteResourceModel.prefix);
    }

    public static File getLocalFile(String pathSrc) {
        String pathDesc = pathSrc;
        if (isLocalFile(pathSrc)) {
            pathDesc = pathSrc.substring(NoteResourceModel.prefix.length(), pathSrc.length());
        }
        return new File(pathDesc);
    }

    /**
     * Avoids uploading the same file twice. It looks up saved rows with the same resource_local,
     * and if the first of them already has a server id, it copies that row's server-side fields
     * onto the model, saves it and reports success synchronously. Otherwise it falls back to
     * upload().
     */
    public void uploadSmart(Model model, CommonStatusListener commonStatusListener) {

        if (model == null) {
            throw new IllegalArgumentException("model is null !!!");
        }
        NoteDBHelper noteDBHelper = new NoteDBHelper();
        if (model instanceof NoteResourceModel) {
            NoteResourceModel noteResourceModel = (NoteResourceModel) model;
            GLogger.vSuper("uploadSmart", "noteResourceModel file :" + noteResourceModel);
            List<NoteResourceModel> allResModelByLocal = noteDBHelper.getAllResModelByLocal(noteResourceModel.getResource_local());
            for (NoteResourceModel local : allResModelByLocal) {
                GLogger.dSuper("uploadSmart", "searched  local: " + local);
            }
            // Only the first row returned for the path is consulted. The order of that list is
            // decided by NoteDBHelper.
            if (allResModelByLocal != null && !allResModelByLocal.isEmpty()) {
                NoteResourceModel localmodel = allResModelByLocal.get(0);

                // try get  model  if resource id is empty have no upload , if have then sync the model's data to  the same resource
                if (localmodel != null && !TextUtils.isEmpty(localmodel.getResource_id())) {
                    // The copied fields cover everything an upload would have produced, including
                    // the compressed path and audio length/translation, so the model ends up
                    // equivalent to one that was uploaded.
                    noteResourceModel.setResource_id(localmodel.getResource_id());
                    noteResourceModel.setUrl(localmodel.getUrl());
                    noteResourceModel.setCover(localmodel.getCover());
                    noteResourceModel.setCover_url(localmodel.getCover_url());
                    noteResourceModel.setResource_compress(localmodel.getResource_compress());

                    noteResourceModel.setResource_translate(localmodel.getResource_translate());
                    noteResourceModel.setResource_length(localmodel.getResource_length());
                    // Marking the model compressed and at-both means a later compress() passes
                    // straight through, and resource_syncstauts records ATBOTH.
                    noteResourceModel.setIscompressed(ZIPSTATUS_ZIPED);
                    noteResourceModel.setResource_syncstauts(NoteResourceModel.SYNCSATUS_ATBOTH);
                    noteDBHelper.saveNoteResourceModel(noteResourceModel);
                    GLogger.vSuper("uploadSmart", "noteResourceModel upload success " + noteResourceModel);
                    if (commonStatusListener != null) {
                        commonStatusListener.onSuccess(noteResourceModel);
                    }
                } else {
                    GLogger.vSuper("uploadSmart", "noteResourceModel upload turn to   force upload ");
                    // The sync status argument is passed as 0; upload() does not read it.
                    upload(model, 0, commonStatusListener);
                }

            } else {
                GLogger.vSuper("uploadSmart", "noteResourceModel upload turn to   force upload ");
                upload(model, 0, commonStatusListener);
            }

        }


    }

    /**
     * Sends the compressed copy (resource_compress), not the original, so compress must have set
     * that path first, as upload() ensures by calling it beforehand. The outcome arrives
     * asynchronously through ResponeCallBack and is forwarded to commonStatusListener.
     */
    public void uploadImage(final NoteResourceModel model, final CommonStatusListener commonStatusListener) {
        if (model == null) {
            throw new IllegalArgumentException("model is null !!!");
        }

        final NoteResourceModel noteResourceModel = (NoteResourceModel) model;
        final NoteDBHelper noteDBHelper = new NoteDBHelper();
        // A missing compressed file is reported through onError with a FileNotFoundException, and
        // no request is made.
        if (!FileUtil.isLegalFile(noteResourceModel.getResource_compress())) {
            if (commonStatusListener != null) {
                commonStatusListener.onError(new FileNotFoundException("noteResourceModel file is not exist"));
            }
        } else {

            // Category string sent with the file to CommonService.uploadImages.
            String uploadType = "grow-record";

            CommonService.getInstance().uploadImages(uploadType, new File(noteResourceModel.getResource_compress()), new ResponeCallBack<HashMap<String, List<ImageUploadResult>>>() {
                @Override
                public void onSuccess(BaseBean<HashMap<String, List<ImageUploadResult>>> resultBaseBean) {
                    super.onSuccess(resultBaseBean);
                    HashMap<String, List<ImageUploadResult>> result = resultBaseBean.getResult();
                    // Success requires a non-empty result map whose "image" list has a non-null
                    // first element. Each missing level reports onFailure(-1, "request error")
                    // without changing or saving the model.
                    if (result != null && !result.isEmpty()) {
                        List<ImageUploadResult> image = result.get("image");
                        if (image != null && image.size() > 0) {
                            ImageUploadResult imageUploadResult = image.get(0);
                            GLogger.dSuper("uploadStudentHeadIcon", "imageUploadResult: " + imageUploadResult);
                            if (imageUploadResult != null) {
                                noteResourceModel.setUrl(imageUploadResult.getUrl());
                                // The server key becomes resource_id. From then on uploadSmart and
                                // currentModelSyncStatus treat this local path as uploaded.
                                noteResourceModel.setResource_id(imageUploadResult.getKey());
                                noteResourceModel.setResource_syncstauts(NoteResourceModel.SYNCSATUS_ATBOTH);
                                //保存本地数据
                                noteDBHelper.saveNoteResourceModel(noteResourceModel);
                                if (commonStatusListener != null) {
                                    commonStatusListener.onSuccess(noteResourceModel);
                                }
                            } else {
                                if (commonStatusListener != null) {
                                    commonStatusListener.onFailure(-1, "request error");
                                }
                            }
                        } else if (commonStatusListener != null) {
                            commonStatusListener.onFailure(-1, "request error");
                        }
                    } else if (commonStatusListener != null) {
                        commonStatusListener.onFailure(-1, "request error");
                    }
                }

                @Override
                public void onFailure(int code, String message) {
                    super.onFailure(code, message);
                    // On a failed or errored request, the status is set back to at-local and saved
                    // before the caller is told, so the row does not stay marked as uploaded.
                    noteResourceModel.setResource_syncstauts(NoteResourceModel.SYNCSATUS_ATLOCAL);
                    noteDBHelper.saveNoteResourceModel(noteResourceModel);
                    if (commonStatusListener != null) {
                        commonStatusListener.onFailure(code, message);
                    }
                }

                @Override
                public void onError(Exception e) {
                    super.onError(e);
                    noteResourceModel.setResource_syncstauts(NoteResourceModel.SYNCSATUS_ATLOCAL);
                    noteDBHelper.saveNoteResourceModel(noteResourceModel);
                    if (commonStatusListener != null) {
                        commonStatusListener.onError(e);
                    }
                }
            });
        }

    }

    /**
     * upload  the model content to server
     *
     * @param model                NoteResourceModel
     * @param syncStatus
     * @param commonStatusListener
     */
    @Override
    public void upload(Model model, int syncStatus, final CommonStatusListener commonStatusListener) {

        // Uploads the file at resource_local. For images it first ensures a compressed copy
        // through compress() and then calls uploadImage with the caller's listener. The syncStatus
        // argument is not read.
        if (model == null) {
            throw new IllegalArgumentException("model is null !!!");
        }

        if (model instanceof NoteResourceModel) {
            final NoteResourceModel noteResourceModel = (NoteResourceModel) model;


            // This checks the original file, while uploadImage later checks the compressed one.
            // Either check can end the flow with a FileNotFoundException through onError.
            if (!FileUtil.isLegalFile(noteResourceModel.getResource_local())) {
                GLogger.dSuper("uploadSmart", "noteResourceModel file is not exist");

                if (commonStatusListener != null) {
                    commonStatusListener.onError(new FileNotFoundException("noteResourceModel file is not exist"));
                }
            } else {
                if (TextUtils.equals(noteResourceModel.getType(), RESTYPE_AUDIO)) {

                } else if (TextUtils.equals(noteResourceModel.getType(), RESTYPE_IMG)) {

                    // uploadImage runs only after compress reports success, because it needs
                    // resource_compress. Compression errors and failures are logged and forwarded
                    // unchanged.
                    compress(model, new CommonStatusListener() {
                        @Override
                        public void onSuccess(Object commonresp) {

                            uploadImage(noteResourceModel, commonStatusListener);

                        }

                        @Override
                        public void onError(Exception e) {
                            e.printStackTrace();
                            GLogger.eSuper("" + getClass().getSimpleName(), "onError Exception " + e.getMessage());
                            if (commonStatusListener != null) {
                                commonStatusListener.onError(e);
                            }
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            GLogger.eSuper("" + getClass().getSimpleName(), "onFailure code " + code + " message " + message);

                            if (commonStatusListener != null) {
                                commonStatusListener.onFailure(code, message);
                            }
                        }


                    });

                } else if (TextUtils.equals(noteResourceModel.getType(), RESTYPE_VIDEO)) {


                }


            }


        }


    }

    /**
     * Ensures an image has a compressed copy before upload. Already compressed models and
     * non-image types succeed immediately with the same model object, and uncompressed images go
     * to compressImage.
     */
    @Override
    public void compress(Model model, CommonStatusListener commonStatusListener) {

        if (model == null) {
            throw new IllegalArgumentException("model is null when compressing ");
        }
        NoteDBHelper noteDBHelper = new NoteDBHelper();

        if (model instanceof NoteResourceModel) {
            NoteResourceModel noteResourceModel = (NoteResourceModel) model;

            // Only iscompressed == 0 triggers work. Factory images start at 0, while the
            // placeholder and models copied from an uploaded row start at 1.
            if (noteResourceModel.getIscompressed() == 0) {
                if (TextUtils.equals(noteResourceModel.getType(), RESTYPE_IMG)) {
                    compressImage(commonStatusListener, noteDBHelper, noteResourceModel);
                } else if (TextUtils.equals(noteResourceModel.getType(), RESTYPE_VIDEO)) {

                } else if (TextUtils.equals(noteResourceModel.getType(), RESTYPE_AUDIO)) {
                    // Audio and other types need no compression and succeed immediately, so
                    // upload() can treat every type alike.
                    if (commonStatusListener != null) {
                        commonStatusListener.onSuccess(noteResourceModel);
                    }
                } else {
                    if (commonStatusListener != null) {
                        commonStatusListener.onSuccess(noteResourceModel);
                    }
                }
            } else {

                if (commonStatusListener != null) {
                    commonStatusListener.onSuccess(noteResourceModel);
                }
            }


        }
    }


    /**
     * Finds or creates the compressed copy in three steps: first reuse resource_compress if that
     * file passes FileUtil.isLegalFile, then reuse a file at the derived path, and only then
     * compress the original into that path. Whichever step succeeds sets iscompressed to
     * ZIPSTATUS_ZIPED.
     */
    private void compressImage(final CommonStatusListener commonStatusListener, final NoteDBHelper noteDBHelper, final NoteResourceModel noteResourceModel) {
        try {

            GLogger.dSuper("compress before ", "noteResourceModel--> " + noteResourceModel);
            final String rescompath = noteResourceModel.getResource_compress();

            boolean compressexist = FileUtil.isLegalFile(rescompath);

            // A valid compressed path from the picker is kept as is, and only the flag is updated.
            if (compressexist) {

                noteResourceModel.setIscompressed(NoteResourceModel.ZIPSTATUS_ZIPED);
                if (commonStatusListener != null) {
                    commonStatusListener.onSuccess(noteResourceModel);
                }


            } else {

                // The file name is the MD5 of the local path plus ".jpg" under the root image
                // directory. The same source path therefore always maps to the same compressed
                // file, which lets other models of that picture reuse it.
                final String resname = StringUtils.string2md5(noteResourceModel.getResource_local()) + ".jpg";
                final String compressPath = PathUtils.getInstance().getRootImageePath().getAbsolutePath() + File.separatorChar + resname;

                boolean exists = FileUtil.isLegalFile(compressPath);
                if (exists) {
                    noteResourceModel.setResource_compress(compressPath);
                    noteResourceModel.setIscompressed(NoteResourceModel.ZIPSTATUS_ZIPED);
                    if (commonStatusListener != null) {
                        commonStatusListener.onSuccess(noteResourceModel);
                    }


                } else {
                    // The compressed path is taken from the File passed to onSuccess rather than
                    // from compressPath. Errors and failures are forwarded without setting any
                    // fields.
                    FileUtil.saveBitmapForCompress(new File(noteResourceModel.getResource_local()), new File(compressPath), new CommonStatusListener<File>() {
                        @Override
                        public void onSuccess(File commonresp) {

                            noteResourceModel.setResource_compress(commonresp.getAbsolutePath());
                            noteResourceModel.setIscompressed(NoteResourceModel.ZIPSTATUS_ZIPED);
                            if (commonStatusListener != null) {
                                commonStatusListener.onSuccess(noteResourceModel);
                            }


                        }

                        @Override
                        public void onError(Exception e) {
                            e.printStackTrace();
                            if (commonStatusListener != null) {
                                commonStatusListener.onError(e);
                            }
                        }

                        @Override
                        public void onFailure(int code, String message) {
                            if (commonStatusListener != null) {
                                commonStatusListener.onFailure(code, message);
                            }
                        }
                    });
                }


            }
        } finally {
            // Saves the model when this method returns, whichever branch ran. If
            // saveBitmapForCompress reports back later, the fields set in its callback are stored
            // by the next save, such as the one in uploadImage.
            noteDBHelper.saveNoteResourceModel(noteResourceModel);
        }


    }

    /**
     * builds a voice file name from the given prefix and the current time in seconds
     *
     * @param voiceFileName
     * @return
     */
    public String getVoiceFileName(String voiceFileName) {
        // Appends whole seconds since the epoch and ".amr", so a prefix "voice_" gives "voice_" +
        // seconds + ".amr". Two calls within the same second return the same name.
        String second = System.currentTimeMillis() / 1000 + "";
        return voiceFileName + second + ".amr";
    }

    /**
     * sync() calls this for models whose computed status is SYNCSATUS_ATSERVER, passing its own
     * listener, which forwards results to the caller.
     */
    @Override
    public void download(Model model, int syncTStatus, final CommonStatusListener commonStatusListener) {

        if (model == null) {
            throw new IllegalArgumentException("model is null when get download ");
        }
        if (model instanceof NoteResourceModel) {
            final NoteResourceModel noteResourceModel = (NoteResourceModel) model;
            if (TextUtils.equals(noteResourceModel.getType(), NoteResourceModel.RESTYPE_AUDIO)) {


            } else if (TextUtils.equals(noteResourceModel.getType(), NoteResourceModel.RESTYPE_IMG)) {


            } else if (TextUtils.equals(noteResourceModel.getType(), NoteResourceModel.RESTYPE_VIDEO)) {


            } else {

            }

        }

    }

    /**
     * Derives the status from file presence, ids and urls instead of reading resource_syncstauts.
     * The result starts as SYNCSATUS_ATLOCAL and stays so for video, unknown types and
     * non-NoteResourceModel input.
     */
    @Override
    public int currentModelSyncStatus(Model model) {
        int currentstatus = SYNCSATUS_ATLOCAL;
        if (model == null) {
            throw new IllegalArgumentException("model is null when get currentModelStatus ");
        }
        if (model instanceof NoteResourceModel) {

            NoteResourceModel noteResourceModel = (NoteResourceModel) model;

            NoteDBHelper noteDBHelper = new NoteDBHelper();

            if (TextUtils.equals(noteResourceModel.getType(), NoteResourceModel.RESTYPE_AUDIO)) {
                // For audio, the saved row with the same resource_id takes precedence over the
                // passed model when one is found.
                NoteResourceModel voiceres = noteDBHelper.getVoiceResourceModelById(noteResourceModel.getResource_id());
                if (voiceres != null) {
                    String vreslocal = voiceres.getResource_local();
                    String resId = voiceres.getResource_id();
                    // Audio rules: a local file with no url gives at-local, a url with no local
                    // file gives at-server, and every other combination, including neither, gives
                    // at-both.
                    if (FileUtil.isExists(vreslocal) && TextUtils.isEmpty(voiceres.getUrl())) {
                        currentstatus = SYNCSATUS_ATLOCAL;
                    } else if (!FileUtil.isExists(vreslocal) && !TextUtils.isEmpty(voiceres.getUrl())) {

                        currentstatus = SYNCSATUS_ATSERVER;
                    } else {
                        currentstatus = SYNCSATUS_ATBOTH;
                    }
                } else {
                    String reslocal = noteResourceModel.getResource_local();
                    String resId = noteResourceModel.getResource_id();
                    // Without a saved row, the at-local test uses an empty resource_id instead of
                    // an empty url.
                    if (FileUtil.isExists(reslocal) && TextUtils.isEmpty(resId)) {
                        currentstatus = SYNCSATUS_ATLOCAL;
                    } else if (!FileUtil.isExists(reslocal) && !TextUtils.isEmpty(noteResourceModel.getUrl())) {

                        currentstatus = SYNCSATUS_ATSERVER;
                    } else {
                        currentstatus = SYNCSATUS_ATBOTH;
                    }
                }


            } else if (TextUtils.equals(noteResourceModel.getType(), NoteResourceModel.RESTYPE_IMG)) {
                String reslocal = noteResourceModel.getResource_local();
                String resId = noteResourceModel.getResource_id();
                String resurl = noteResourceModel.getUrl();

                // Image cases: file present and no id gives ATLOCAL; file present and id set gives
                // ATBOTH; file missing and url set gives ATSERVER; file missing and url empty
                // gives ATLOCAL.
                if (!FileUtil.isExists(reslocal) || !TextUtils.isEmpty(resId)) {
                    if (!TextUtils.isEmpty(reslocal) && FileUtil.isExists(reslocal) || TextUtils.isEmpty(resurl)) {

                        if (FileUtil.isExists(reslocal) && !TextUtils.isEmpty(resId)) {
                            currentstatus = SYNCSATUS_ATBOTH;
                        }

                    } else {

                        currentstatus = SYNCSATUS_ATSERVER;
                    }
                }


            } else if (TextUtils.equals(noteResourceModel.getType(), NoteResourceModel.RESTYPE_VIDEO)) {


            } else {

            }


        }
        return currentstatus;
    }

    /**
     * sync the model between server and client
     *
     * @param model
     * @param syncTStatus
     * @param commonStatusListener
     */
    @Override
    public void sync(Model model, int syncTStatus, final CommonStatusListener commonStatusListener) {

        if (model == null) {
            throw new IllegalArgumentException("model is null when syncing !!! ");
        }
        // The switch runs on the computed status, so a stale resource_syncstauts value does not
        // affect which path is taken.
        Integer syncStatus = currentModelSyncStatus(model);
        switch (syncStatus) {
            case SYNCSATUS_ATSERVER:
                GLogger.dSuper("" + getClass().getSimpleName(), "sync :  SYNCSATUS_ATSERVER :  " + model);
                // Server-only resources go to download, with the result forwarded to the caller's
                // listener.
                download(model, syncTStatus, new CommonStatusListener<NoteResourceModel>() {
                    @Override
                    public void onSuccess(NoteResourceModel commonresp) {
                        GLogger.dSuper("" + getClass().getSimpleName(), "NoteResourceModel " + commonresp + " is save  complete");
                        if (commonStatusListener != null) {
                            commonStatusListener.onSuccess(commonresp);
                        }
                    }

                    @Override
                    public void onError(Exception e) {
                        e.printStackTrace();
                        if (commonStatusListener != null) {
                            commonStatusListener.onError(e);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        if (commonStatusListener != null) {
                            commonStatusListener.onFailure(code, message);
                        }
                    }
                });


                break;

            case SYNCSATUS_ATLOCAL:
                GLogger.dSuper("" + getClass().getSimpleName(), "sync :  SYNCSATUS_ATLOCAL :  " + model);
                // Local-only resources go to uploadSmart, which may finish synchronously by
                // reusing an earlier upload. syncTStatus is not passed on.
                uploadSmart(model, new CommonStatusListener<NoteResourceModel>() {

                    @Override
                    public void onSuccess(NoteResourceModel commonresp) {
                        GLogger.dSuper("" + getClass().getSimpleName(), "noteResourceList upload success" + commonresp.getResource_local());

                        if (commonStatusListener != null) {
                            commonStatusListener.onSuccess(commonresp);

                        }
                    }

                    @Override
                    public void onError(Exception e) {

                        GLogger.eSuper("" + getClass().getSimpleName(), "noteResourceList is null or is empty");

                        if (commonStatusListener != null) {
                            commonStatusListener.onError(e);
                        }
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        GLogger.eSuper("" + getClass().getSimpleName(), "noteResourceList is null or is empty");
                        if (commonStatusListener != null) {
                            commonStatusListener.onFailure(code, message);
                        }

                    }
                });

                break;

            // Any other value, in practice SYNCSATUS_ATBOTH, needs no transfer and reports success
            // with the original model.
            default:
                GLogger.dSuper("" + getClass().getSimpleName(), "sync :  SYNCSATUS_ATBOTH :  " + model);
                GLogger.dSuper("" + getClass().getSimpleName(), "noteResourceList is not need  sync !  complete ! ");
                if (commonStatusListener != null) {
                    commonStatusListener.onSuccess(model);
                }
                break;

        }


    }

    /**
     * Lists every column field. It is used by the GLogger calls in uploadSmart, compressImage and
     * sync.
     */
    @Override
    public String toString() {
        return "NoteResourceModel{" +
                "guid='" + guid + '\'' +
                ", resource_id='" + resource_id + '\'' +
                ", type='" + type + '\'' +
                ", content='" + content + '\'' +
                ", cover='" + cover + '\'' +
                ", cover_url='" + cover_url + '\'' +
                ", url='" + url + '\'' +
                ", resource_local='" + resource_local + '\'' +
                ", resource_compress='" + resource_compress + '\'' +
                ", resource_length=" + resource_length +
                ", resource_translate='" + resource_translate + '\'' +
                ", resource_syncstauts=" + resource_syncstauts +
                ", iscompressed=" + iscompressed +
                ", add_time='" + add_time + '\'' +
                ", update_time='" + update_time + '\'' +
                '}';
    }

    public String getResource_compress() {
        return resource_compress;
    }

    public void setResource_compress(String resource_compress) {
        this.resource_compress = resource_compress;
    }
}
