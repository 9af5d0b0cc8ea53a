// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
    private final boolean playedBefore;
    private String displayName;
    public Player(String name,boolean playedBefore){
        this.name = name;
        this.playedBefore = playedBefore;
        displayName = name;
        op = false;
    }
    public UUID getUniqueId(){
        return UUID.nameUUIDFromBytes(name.getBytes());
    }
    public boolean hasPlayedBefore(){
        return playedBefore;
    }
    public String getDisplayName(){
        return displayName;
    }
    public void setDisplayName(String displayName){
        this.displayName = displayName;
    }
    /**
     * Does nothing here, whereas Bukkit changes the name shown in the player list.
     */
    public void setPlayerListName(String name){
    }
    public void setOp(boolean op){
        this.op = op;
    }
}
