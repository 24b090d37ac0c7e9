/*
 * Room DAO over the five local tables. Each table has a read-all query and delete queries, while
 * inserts exist only for JobImage, Remark and Movement. Every call runs on the calling thread.
 */
package com.example.mobiattendanceuser.miverix.data;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.example.mobiattendanceuser.miverix.model.JobImage;
import com.example.mobiattendanceuser.miverix.model.Movement;

import java.util.List;

/**
 * The reports kept on the device until they are sent: job photos, remarks, photo and location
 * reports, and movement records.
 */
@Dao
public interface TaskDao {

    /**
     * No ORDER BY, so rows come back in whatever order SQLite returns them.
     */
    @Query("SELECT * FROM JobImage")
    List<JobImage> getJobImagesAll();

    @Insert
    void insertJobImages(JobImage jobImage);

    /**
     * Removes every row whose name matches exactly. If no row matches, nothing happens and no
     * error is raised.
     */
    @Query("DELETE FROM JobImage WHERE name = :name")
    void deleteJobImageByName(String name);

    @Query("DELETE FROM JobImage")
    void deleteJobImage();

    @Insert
    void insertRemark(Remark remark);

    @Query("SELECT * FROM Remark")
    List<Remark> getAllRemark();

    @Query("DELETE FROM Remark")
    void deletAllRemark();

    /**
     * Matches on the primary key id only. A Remark whose id is not in the table removes nothing.
     */
    @Delete
    void deleteRemark(Remark remark);

    @Query("SELECT * FROM PhotoReport")
    List<PhotoReport> getAllImageReport();

    @Query("DELETE FROM PhotoReport WHERE name = :name")
    void deletePhotoReportByName(String name);

    @Query("DELETE FROM PhotoReport")
    void deletePhotoreproting();

    @Query("SELECT * FROM LocationReports")
    List<LocationReports> getAllLocationReport();

    @Query("DELETE FROM LocationReports")
    void deleteLocationReporting();

    @Insert
    void insertMovementRecord(Movement movement);

    @Query("SELECT * FROM Movement")
    List<Movement> getMovementRecord();

    @Query("DELETE FROM Movement")
    void deleteMovementRecord();
}
