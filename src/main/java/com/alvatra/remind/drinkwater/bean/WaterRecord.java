/*
 * One drinking entry: the amount taken this time, the running total, and the time it was logged,
 * which is also the table's primary key. Records order by timestamp alone.
 */
package com.alvatra.remind.drinkwater.bean;

public class WaterRecord implements Comparable<WaterRecord>{
    //当前饮水量
    private int currentWaterIntake;
    //当前总饮水量
    private int totalWaterIntake;

    //饮水时间戳
    private long timestamp;



    public int getCurrentWaterIntake() {
        return currentWaterIntake;
    }

    @Override
    public int compareTo(WaterRecord o) {
        try{
            // Long.compare returns -1, 0 or 1 without subtracting, so 1000 against 2000 gives -1.
            // A null argument throws here, is printed, and the method returns 0.
            return Long.compare(this.timestamp, o.getTimestamp());
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    public void setCurrentWaterIntake(int currentWaterIntake) {
        this.currentWaterIntake = currentWaterIntake;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTotalWaterIntake(int totalWaterIntake) {
        this.totalWaterIntake = totalWaterIntake;
    }

    public int getTotalWaterIntake() {
        return totalWaterIntake;
    }
}
