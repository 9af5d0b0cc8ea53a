/*
 * Drives the plugin end to end through onCommand and the Bukkit stubs. The static block captures
 * standard output, where sendMessage prints, and enables the plugin once, so all tests share the
 * online players and the names file. run clears that buffer before each command and returns the
 * printed text, or null when onCommand returns false.
 */
package xyz.ixsavel.customnickname;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.junit.Test;

public class CustomNickNameTest {

    static CustomNickName plugin = new CustomNickName();
    static ByteArrayOutputStream told = new ByteArrayOutputStream();
    static{
        System.setOut(new PrintStream(told));
        plugin.onEnable();
    }
    // null where the server shows the usage
    static String run(CommandSender sender,String command,String... args){
        told.reset();
        // The lambda serves as the Command, and its getName gives the command string.
        return plugin.onCommand(sender,() -> command,command,args) ? told.toString() : null;
    }
    @Test
    public void join() throws Exception{
        var id = Bukkit.join("Zed").getUniqueId().toString();
        // The first join of Zed is expected to store an empty string under Zed's UUID.
        assertEquals("",new Config(plugin,"names.yml").getString(id));
        CustomNickName.setName(Bukkit.join("Alex"),"&b%name%");
        assertEquals("\u00a7bAlex",Bukkit.join("Alex").getDisplayName());
    }
    @Test
    public void nick() throws Exception{
        var steve = Bukkit.join("Steve");
        assertNull(run(steve,"nick","Bob"));
        steve.setOp(true);
        assertTrue(run(steve,"nick","a","b").contains("Usage : /nick"));
        assertTrue(run(steve,"nick","&a%name%").contains("<Steve> to <\u00a7aSteve>"));
    }
    @Test
    public void setnick() throws Exception{
        Bukkit.join("Eve");
        // Lowercase eve still finds Eve because player lookup lowercases names.
        assertTrue(run(new CommandSender(),"setnick","eve","X").contains("<Eve> to <X>"));
        assertTrue(run(new CommandSender(),"setnick","Nobody","X").contains("Unknown player"));
    }
    @Test
    public void nickDefault() throws Exception{
        CustomNickName.setName(Bukkit.join("Sam"),"Samwise");
        var sam = Bukkit.join("Sam");
        run(sam,"nick-default");
        assertEquals("Sam",sam.getDisplayName());
        // The reset must also be stored, since a fresh join of Sam still shows the plain name.
        assertEquals("Sam",Bukkit.join("Sam").getDisplayName());
        assertTrue(run(new CommandSender(),"nick-default").contains("not player"));
    }
}
