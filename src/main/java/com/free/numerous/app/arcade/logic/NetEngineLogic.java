/*
 * Base for tasks run by the network engine, with the same cancel, execute and retry rules as the
 * database task base.
 */
package com.free.numerous.app.arcade.logic;

import com.free.numerous.app.arcade.app.HandleEngine;
import com.free.numerous.app.arcade.app.NetEngine;

/**
 * <网络线程的所有任务>
 */
public abstract class NetEngineLogic
{
    /**
     * 当前任务是否已经取消
     */
    private boolean canceled;
    /**
     *  当前任务是否正在运行
     */
    private boolean working;
    /**
     *  取消当前任务
     */
    public boolean cancel ()
    {
        // A task already running cannot be cancelled; otherwise it is marked so that a later
        // execute skips doExecute.
        if (working)
        {
            return false;
        }
        else
        {
            canceled = true;
            return true;
        }
    }
    
    /**
     *  执行当前任务
     */
    public void execute()
    {
        if (!canceled)
        {
            working = true;
            doExecute();
        }
    }
    
    protected abstract void doExecute();
    
    /**
     *  任务执行时出错的处理
     */
    public void handleException(Exception ex)
    {
        if (working)
        {
            working = false;
        }
        
        // Clears the running flag and puts the same task back on the network queue for another
        // attempt.
        handleLogin();
    }
    
    protected void handleLogin()
    {
        NetEngine netEngine = HandleEngine.getNetEngine();
        netEngine.getQueue().put(this);
    }
}
