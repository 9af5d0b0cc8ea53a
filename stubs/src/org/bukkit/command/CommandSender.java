// Stand-in for Bukkit's CommandSender, here the console.
package org.bukkit.command;

public class CommandSender {
    protected String name = "CONSOLE";
    protected boolean op = true;
    public String getName(){
        return name;
    }
    public boolean hasPermission(String permission){
        // Grants any permission exactly when op is set, ignoring the permission name.
        return op;
    }
    public void sendMessage(String message){
        System.out.println("[" + name + "] " + message);
    }
}
