/*
 * Reads and writes NoteResourceModel rows through ActiveAndroid Select and Delete queries, keyed
 * by guid, resource_id, url, resource_local, a string type code and a sync-status value. Lookups
 * return lists, single rows or counts, and several of them short-circuit on an empty key by
 * returning an empty list, zero or a fresh model instead of querying. saveNoteResourceModel is the
 * one write path that merges: it looks for a row with the same guid and url, then one with the
 * same guid and resource_id, and updates that row in place. It calls save() on the given model
 * only when no row matches or the guid is empty. Deletion works on the whole table or by guid.
 */
package com.jalmeza.android.parent2c.db;

import android.content.Context;
import android.text.TextUtils;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.jalmeza.android.parent2c.utils.FileUtil;
import com.jalmeza.android.parent2c.utils.GLogger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class NoteDBHelper {
    /**
     * Set only by the one-argument constructor; the no-argument constructor leaves it null.
     */
    private Context context;

    public NoteDBHelper(Context context) {
        this.context = context;
    }

    public NoteDBHelper() {
    }

    /*
    *  清空资源表
    * **/
    public void deleteAllNoteModelResource(){
        // Removes every NoteResourceModel row regardless of guid or type; this call touches no
        // files on disk.
        new Delete().from(NoteResourceModel.class).execute();
        GLogger.vSuper(getClass().getSimpleName() , "deleteAllNoteModelResource complete");
    }


    /**
     * 对公开 查询接口
     */
    public List<NoteResourceModel> getAllImageResourceModelByGuId(String guid) {

        // The type is bound as the string "2", next to the guid, rather than as a number.
        return new Select()
                .from(NoteResourceModel.class)
                .where("type = ?", "2")
                .where("guid = ?",guid)
                .execute();

    }

    public List<NoteResourceModel> getAllVoiceResourceModelByGuId(String guid) {

        return new Select()
                .from(NoteResourceModel.class)
                .where("type = ?", "3")
                .where("guid = ?",guid)
                .execute();
    }

    public List<NoteResourceModel> getAllVideoResourceModelByGuId(String guid) {

        return new Select()
                .from(NoteResourceModel.class)
                .where("type = ?", "4")
                .where("guid = ?",guid)
                .execute();
    }

    /**
     * Without an orderBy, executeSingle takes whichever row the query yields first if several
     * share this resource_id.
     */
    public NoteResourceModel getVideoResourceModelByResid(String resid) {

        return new Select()
                .from(NoteResourceModel.class)
                .where("type = ?", "4")
                .where("resource_id = ?",resid)
                .executeSingle();
    }

    public NoteResourceModel getVoiceResourceModelById(String resId){

        return new Select()
                .from(NoteResourceModel.class)
                .where("type = ?", "3")
                .where("resource_id = ?",resId)
                .executeSingle();
    }

    public NoteResourceModel getImgResourceModelById(String resId){

        return new Select()
                .from(NoteResourceModel.class)
                .where("type = ?", "2")
                .where("resource_id = ?",resId)
                .executeSingle();
    }

    /**
     * 保存noteresourcemodel 如果已有相同guid和url（或resource_id）的记录则更新
     *
     * @param noteResourceModel
     */
    public boolean saveNoteResourceModel(NoteResourceModel noteResourceModel) {
        // TextUtils.isEmpty treats null as empty, so a model with neither a local path nor a URL
        // returns false before any query runs.
        if (TextUtils.isEmpty(noteResourceModel.getResource_local()) && TextUtils.isEmpty(noteResourceModel.getUrl())){
            GLogger.eSuper(getClass().getSimpleName() ,  "NoteResourceModel save  resourcelocal is empty");
            return false ;
        }
        // Field values for the merge below are read from this clone, while the fallback save at
        // the end calls save() on the argument itself.
        NoteResourceModel temp = noteResourceModel.clone();

        // Without a guid there is nothing to match on, so the model falls through to save() on the
        // argument. For example, a guid of null with url "a.jpg" does not merge with another row
        // that already has url "a.jpg".
        if (!TextUtils.isEmpty(temp.getGuid())) {
            // Match order matters: url is tried first, and resource_id only when no row has this
            // guid and url. Example: a stored row (g1, url u1, id r1) and an incoming model (g1,
            // url u2, id r1) miss on url and hit on resource_id, so that row's url becomes u2.
            NoteResourceModel noteIdAResourceLocal = getNoteResourceByguIdAurl(temp.getGuid(), temp.getUrl());
            if (noteIdAResourceLocal == null){
                noteIdAResourceLocal = getNoteResourceByguIdAResourceId( temp.getGuid(), temp.getResource_id() );
            }
            if (noteIdAResourceLocal != null) {
                //有值
                noteIdAResourceLocal.setCover(temp.getCover());
                // Every field except resource_id is overwritten unconditionally, so empty or null
                // values in the incoming model replace stored ones.
                noteIdAResourceLocal.setCover_url(temp.getCover_url());
                noteIdAResourceLocal.setUrl(temp.getUrl());
                noteIdAResourceLocal.setType(temp.getType());
                noteIdAResourceLocal.setResource_length(temp.getResource_length());
                noteIdAResourceLocal.setResource_translate(temp.getResource_translate());
                noteIdAResourceLocal.setIscompressed(temp.getIscompressed());
                noteIdAResourceLocal.setContent(temp.getContent());
                noteIdAResourceLocal.setResource_compress(temp.getResource_compress());
                noteIdAResourceLocal.setResource_local(temp.getResource_local());
                // A non-empty resource_id that differs from the stored one replaces it.
                if (!TextUtils.isEmpty(temp.getResource_id()) && !TextUtils.equals(noteIdAResourceLocal.getResource_id(),temp.getResource_id()) ){
                    noteIdAResourceLocal.setResource_id(temp.getResource_id());
                }

                noteIdAResourceLocal.setResource_syncstauts(temp.getResource_syncstauts());
                noteIdAResourceLocal.setGuid(temp.getGuid());
                noteIdAResourceLocal.setUpdate_time(temp.getUpdate_time());
                noteIdAResourceLocal.setAdd_time(temp.getAdd_time());
                // save() returns the row id; a positive id counts as success and anything else as
                // failure.
                if (noteIdAResourceLocal.save() > 0L) {
                    GLogger.vSuper(getClass().getSimpleName() ,  "NoteResourceModel was updated : " + noteIdAResourceLocal );
                    return true;
                } else {
                    GLogger.vSuper(getClass().getSimpleName() ,  "NoteResourceModel was updated failed " + noteIdAResourceLocal);
                    return false;
                }
            }
        }


        // Reached when the guid is empty or neither lookup matched.
        if (noteResourceModel.save() > 0L) {
            GLogger.vSuper(getClass().getSimpleName() ,  "NoteResourceModel was save complete : " + noteResourceModel );
            return true ;
        }
        else {
            GLogger.vSuper(getClass().getSimpleName() ,  "NoteResourceModel was save error  : " +noteResourceModel );
            return false;
        }
    }

    /**
     * 根据guid和资源id查询
     * @param guid
     * @param resource_id
     * @return
     */
    private NoteResourceModel getNoteResourceByguIdAResourceId(String guid, String resource_id) {
        // Null arguments become "" so the bound value is an empty string. The query then matches
        // rows whose column holds "" but never rows holding SQL NULL.
        String guidValue = guid == null ? "" : guid;
        String resourceIdValue = resource_id == null ? "" : resource_id;
        // Ordering by update_time descending makes executeSingle return the most recently updated
        // row when duplicates exist.
        return new Select( )
                .from( NoteResourceModel.class )
                .where( "guid = ? and resource_id = ?",guidValue,resourceIdValue )
                .orderBy("update_time desc")
                .executeSingle( );

    }

    /**
     * 根据guid和url查询
     * @param guid
     * @param url
     * @return
     */
    private NoteResourceModel getNoteResourceByguIdAurl(String guid, String url) {
        // Same null-to-empty mapping as above, so a null url matches a stored row under this guid
        // whose url is an empty string.
        String guidValue = guid == null ? "" : guid;
        String urlValue = url == null ? "" : url;
        return new Select( )
                .from( NoteResourceModel.class )
                .where( "guid = ? and url = ?",guidValue,urlValue )
                .orderBy("update_time desc")
                .executeSingle( );
    }


    private NoteResourceModel getNoteResourceByResourceLocal(String resource_local) {

        return new Select()
                .from(NoteResourceModel.class)
                .where("resource_local = ?",resource_local)
                .orderBy("update_time desc")
                .executeSingle();
    }


    /*
    * guid 删除资源
    *
    * ***/

    public void deleteNoteResourceModelByguId(String guid) {

        // Removes only the table rows for this guid; any files those rows reference stay on disk.
        new Delete().from(NoteResourceModel.class).where("guid = ?", guid).execute();
    }

    public List<NoteResourceModel> getAllNoteResourceModelAll() {
        // Loads the whole table and logs every row at verbose level before returning, so the cost
        // grows with table size.
        List<NoteResourceModel> execute = new Select( )
                .from( NoteResourceModel.class )
                .execute( );
        for (NoteResourceModel nrms: execute){
            GLogger.vSuper(getClass().getSimpleName() , "" +nrms.toString());
        }
        return execute ;
    }

    public List<NoteResourceModel> getAllAtLocalNoteResourceModel() {

        // Selects rows whose resource_syncstauts equals 1, bound as an Integer.
        return new Select( )
                .from( NoteResourceModel.class )
                .where( "resource_syncstauts = ?",Integer.valueOf(1) )
                .execute( );
    }

    /**
     * 获取这个地址的所有相关model
     * @param resource_local 本地的地址
     * @return
     */
    public List<NoteResourceModel> getAllResModelByLocal(String resource_local){

        // An empty or null path returns a new empty list without querying. Otherwise every row
        // with that resource_local is returned, because the query is not limited to one row.
        if (TextUtils.isEmpty(resource_local)){
            return new ArrayList<NoteResourceModel>();
        }
        return new Select( )
                .from( NoteResourceModel.class )
                .where( "resource_local = ? ",resource_local )
                .execute( );
    }

    public NoteResourceModel getNoteResourceVideoByResId(String resource_id){

        // An empty id returns a new, unsaved NoteResourceModel instead of querying. Unlike
        // getVideoResourceModelByResid, this query writes type into the SQL as the literal 4.
        if (TextUtils.isEmpty(resource_id)){
            return new NoteResourceModel();
        }
        return new Select( )
                .from( NoteResourceModel.class )
                .where( "resource_id = ? and type = 4",resource_id )
                .executeSingle( );

    }
    /**
     * Same as the video lookup above, with the literal type 3.
     */
    public NoteResourceModel getNoteResourceVoiceByResId(String resource_id){
        if (TextUtils.isEmpty(resource_id)){
            return new NoteResourceModel();
        }
        return new Select( )
                .from( NoteResourceModel.class )
                .where( "resource_id = ? and type = 3",resource_id )
                .executeSingle( );
    }

    public List<NoteResourceModel> getNoteResourcelistByguid(String guid){
        // An empty or null guid yields a new empty list without querying.
        if (TextUtils.isEmpty(guid)){
            return new ArrayList<NoteResourceModel>();
        }
        return new Select( )
                .from( NoteResourceModel.class )
                .where( "guid = ? ",guid )
                .execute( );
    }

    /**
     * Counts rows with this resource_id across all types and guids; a null or empty id returns 0
     * without a query.
     */
    public int getNoteResourceCountByreis(String resid){
        if (!TextUtils.isEmpty(resid)){
            return new Select( )
                    .from( NoteResourceModel.class )
                    .where( "resource_id = ? ",resid )
                    .count();
        }
        return 0 ;
    }

    /**
     * 删除此item的本地资源文件
     * @param resitem
     */
    private void deleteResLocalCache(NoteResourceModel resitem){
        if (resitem == null){
            return ;
        }
        if (TextUtils.equals(resitem.getType(),"3")){

            FileUtil.deleteFiles(new File(resitem.getResource_local()));

        }else if(TextUtils.equals(resitem.getType(),"4")){

            FileUtil.deleteFiles(new File(resitem.getResource_local()),new File(resitem.getResource_compress()),new File(resitem.getCover_url()),new File(resitem.getResource_translate()));

        }else if(TextUtils.equals(resitem.getType(),"2")){
            FileUtil.deleteFiles(new File(resitem.getResource_local()),new File(resitem.getResource_compress()));
        }

    }


}
