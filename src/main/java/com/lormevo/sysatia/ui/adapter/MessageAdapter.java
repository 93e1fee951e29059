/*
 * RecyclerView adapter that draws a chat conversation of IM SDK Message objects kept in the
 * inherited data list. getItemViewType maps each message's direction and content type to one of
 * ten view types or -1, and onCreateViewHolder inflates a matching layout. onBindViewHolder sets
 * the time header, avatar, read label and status views, then bindContent hands off to text, image,
 * voice, location or video binding. The listened state of received voice and video messages lives
 * in the message extra KEY_VOICE_LISTENED, written through the conversation named by
 * conversationId. Resends, playback taps, additions and receipt updates all end in
 * notifyDataSetChanged.
 */
package com.lormevo.sysatia.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.callback.ProgressUpdateCallback;
import cn.jpush.im.android.api.content.FileContent;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.LocationContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.options.MessageSendingOptions;
import cn.jpush.im.api.BasicCallback;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base.adapter.BaseRecyclerAdapter;
import com.lormevo.sysatia.model.entities.im.LocationInfo;
import com.lormevo.sysatia.ui.chat.ChatErrorHelper;
import com.lormevo.sysatia.ui.chat.PhotoPreviewActivity;
import com.lormevo.sysatia.ui.chat.audio.VoicePlayListener;
import com.lormevo.sysatia.ui.chat.audio.VoicePlayer;
import com.lormevo.sysatia.ui.demand2.map.MapShowActivity;
import com.lormevo.sysatia.util.DateUtils;
import com.lormevo.sysatia.util.FileDownloader;
import com.lormevo.sysatia.util.ImageLoader;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.ResourceUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.util.UiUtil;
import com.lormevo.sysatia.widget.BubbleImageView;
import com.lormevo.sysatia.widget.CircularProgressBar;
import com.lqr.emoji.MoonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.Iterator;

public class MessageAdapter extends BaseRecyclerAdapter<MessageAdapter.Holder, Message> {

    /**
     * View type ids: received types run 1 to 5 and sent types 6 to 10 in the same content order;
     * -1 marks an unmapped message.
     */
    private static final int TYPE_RECEIVER_TEXT = 1;
    private static final int TYPE_RECEIVER_IMAGE = 2;
    private static final int TYPE_RECEIVER_VIDEO = 3;
    private static final int TYPE_RECEIVER_LOCATION = 4;
    private static final int TYPE_RECEIVER_VOICE = 5;
    private static final int TYPE_SEND_TEXT = 6;
    private static final int TYPE_SEND_IMAGE = 7;
    private static final int TYPE_SEND_VIDEO = 8;
    private static final int TYPE_SEND_LOCATION = 9;
    private static final int TYPE_SEND_VOICE = 10;

    private static final String LOG_TAG = "yzxMessageAdapter";
    /**
     * Extra key for a Boolean listened flag on received voice and video messages; an absent or
     * false flag shows as unread.
     */
    private static final String KEY_VOICE_LISTENED = "voiceListened";

    /**
     * Passed to JMessageClient.getSingleConversation whenever a message extra is written.
     */
    private final String conversationId;

    public MessageAdapter(String conversationId) {
        this.conversationId = conversationId;
    }

    /**
     * Direction picks the received or sent set of types, and content type picks the entry within
     * it. File content counts as video only when its "video" string extra is exactly "mp4", so a
     * file with extra "mov" or no extra gives -1. Any content type the switches do not list also
     * stays at -1.
     */
    @Override
    public int getItemViewType(int position) {
        Message message = data.get(position);
        int type = -1;
        if (message.getDirect() == MessageDirect.receive) {
            switch (message.getContentType()) {
                case text:
                    type = TYPE_RECEIVER_TEXT;
                    break;
                case image:
                    type = TYPE_RECEIVER_IMAGE;
                    break;
                case file:
                    // TextUtils.equals accepts null, so a file without the extra yields -1 instead
                    // of throwing.
                    type = TextUtils.equals("mp4", message.getContent().getStringExtra("video")) ? TYPE_RECEIVER_VIDEO : -1;
                    break;
                case location:
                    type = TYPE_RECEIVER_LOCATION;
                    break;
                case voice:
                    type = TYPE_RECEIVER_VOICE;
                    break;
            }
        } else {
            // Every direction other than receive uses the sent layouts.
            switch (message.getContentType()) {
                case text:
                    type = TYPE_SEND_TEXT;
                    break;
                case image:
                    type = TYPE_SEND_IMAGE;
                    break;
                case file:
                    type = TextUtils.equals("mp4", message.getContent().getStringExtra("video")) ? TYPE_SEND_VIDEO : -1;
                    break;
                case location:
                    type = TYPE_SEND_LOCATION;
                    break;
                case voice:
                    type = TYPE_SEND_VOICE;
                    break;
            }
        }
        return type;
    }


    /**
     * Each of the ten view types gets its own layout. It is inflated with attachToRoot false
     * because the RecyclerView adds the item view itself.
     */
    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId;
        switch (viewType) {
            case TYPE_RECEIVER_TEXT:
                layoutId = R.layout.item_message_receiver_text;
                break;
            case TYPE_RECEIVER_IMAGE:
                layoutId = R.layout.item_message_receiver_img;
                break;
            case TYPE_RECEIVER_VIDEO:
                layoutId = R.layout.item_message_receiver_video;
                break;
            case TYPE_RECEIVER_LOCATION:
                layoutId = R.layout.item_message_receiver_location;
                break;
            case TYPE_RECEIVER_VOICE:
                layoutId = R.layout.item_message_receiver_voice;
                break;
            case TYPE_SEND_TEXT:
                layoutId = R.layout.item_message_send_text;
                break;
            case TYPE_SEND_IMAGE:
                layoutId = R.layout.item_message_send_img;
                break;
            case TYPE_SEND_VIDEO:
                layoutId = R.layout.item_message_send_video;
                break;
            case TYPE_SEND_LOCATION:
                layoutId = R.layout.item_message_send_location;
                break;
            case TYPE_SEND_VOICE:
                layoutId = R.layout.item_message_send_voice;
                break;
            // Types with no layout here, including -1, get an empty view.
            default:
                return new Holder(new View(parent.getContext()));
        }
        View view = ResourceUtils.inflate(parent.getContext(), layoutId, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Rows of type -1 hold the plain View made in onCreateViewHolder, so binding stops here.
        if (holder.getItemViewType() == -1) {
            return;
        }
        final Context context = holder.itemView.getContext();
        final Message message = data.get(position);
        assert holder.tvTime != null;
        // The time header shows on the first row and whenever a message is more than five minutes
        // (5 * 1000 * 60 = 300000 ms) after the row above. A gap of exactly 300000 ms hides it and
        // 300001 ms shows it. GONE is set explicitly because a recycled holder keeps the
        // visibility of its previous row.
        if (position == 0) {
            holder.tvTime.setVisibility(View.VISIBLE);
            holder.tvTime.setText(DateUtils.formatTime(message.getCreateTime()));
        } else {
            long lastTime = data.get(position - 1).getCreateTime();
            long deltaTime = message.getCreateTime() - lastTime;
            if (deltaTime > 5 * 1000L * 60) {
                holder.tvTime.setVisibility(View.VISIBLE);
                holder.tvTime.setText(DateUtils.formatTime(message.getCreateTime()));
            } else {
                holder.tvTime.setVisibility(View.GONE);
            }
        }

        ImageLoader.loadImage(context, message.getFromUser().getAvatarFile(), 1, holder.ivAvatar);

        // Tapping the error badge resends this same Message with read receipts requested. The
        // completion callback shows a toast with ChatErrorHelper's text for any non-zero code, and
        // refreshes the whole list on success or failure so the status views below are redrawn.
        holder.llError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MessageSendingOptions messageSendingOptions = new MessageSendingOptions();
                messageSendingOptions.setNeedReadReceipt(true);
                message.setOnSendCompleteCallback(new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        if (i != 0) {
                            ToastUtils.show("发送失败原因：" + ChatErrorHelper.getErrorText(context, i), 2);
                        }
                        notifyDataSetChanged();
                    }
                });
                JMessageClient.sendMessage(message, messageSendingOptions);
            }
        });

        //设置消息已读
        if (message.getDirect() == MessageDirect.receive && !message.haveRead()) {
            // The result of marking the message read is ignored.
            message.setHaveRead(new BasicCallback() {
                @Override
                public void gotResult(int i, String s) {
                }
            });
        }

        // Received voice and file messages show their listened flag. Every other message shows its
        // receipt count: read when getUnreceiptCnt is 0, unread otherwise.
        if ((message.getContent() instanceof VoiceContent ||
                message.getContent() instanceof FileContent) && message.getDirect() == MessageDirect.receive) {
            Boolean voiceListened = message.getContent().getBooleanExtra(KEY_VOICE_LISTENED);
            if (holder.tvRead != null) {
                // A null or false flag is written back as false, so the extra exists from then on,
                // and the label shows unread in the accent color.
                if (voiceListened == null || !voiceListened) {
                    JMessageClient.getSingleConversation(conversationId)
                            .updateMessageExtra(message, KEY_VOICE_LISTENED, false);
                    holder.tvRead.setText(R.string.unRead);
                    holder.tvRead.setTextColor(ResourceUtils.getColor(R.color.colorAccent));
                } else if (voiceListened) {
                    holder.tvRead.setText(R.string.read);
                    holder.tvRead.setTextColor(ResourceUtils.getColor(R.color.read));
                }
            }
        } else {
            if (holder.tvRead != null) {
                // A count of 0 shows read in the read color; any other count, for example 1, shows
                // unread in the accent color.
                holder.tvRead.setText(message.getUnreceiptCnt() == 0 ? R.string.read : R.string.unRead);
                holder.tvRead.setTextColor(ResourceUtils.getColor(message.getUnreceiptCnt() == 0 ? R.color.read : R.color.colorAccent));
            }
        }


        // Sets the spinner, error badge, read label and picture overlay for the message status.
        // bivPic and ivPlay are touched only for image and file content. Statuses not listed here
        // leave the views as the recycled holder had them.
        switch (message.getStatus()) {
            // Not yet sent: the read label is hidden, the spinner shows, pictures and videos get
            // the progress overlay, and the play icon is hidden.
            case created:
                if (holder.tvRead != null) {
                    holder.tvRead.setVisibility(View.GONE);
                }
                if (holder.pbSending != null) {
                    holder.pbSending.setVisibility(View.VISIBLE);

                }
                if (message.getContent() instanceof ImageContent) {
                    holder.bivPic.setShowProgress(true);
                    holder.bivPic.setmShowText(true);
                }
                if (message.getContent() instanceof FileContent) {
                    holder.bivPic.setShowProgress(true);
                    holder.bivPic.setmShowText(true);
                    holder.ivPlay.setVisibility(View.GONE);
                }
                break;
            // Same as created, except the read label keeps whatever visibility it had.
            case send_draft:
                if (holder.pbSending != null) {
                    holder.pbSending.setVisibility(View.VISIBLE);
                }
                if (message.getContent() instanceof ImageContent) {
                    holder.bivPic.setShowProgress(true);
                    holder.bivPic.setmShowText(true);
                }
                if (message.getContent() instanceof FileContent) {
                    holder.bivPic.setShowProgress(true);
                    holder.bivPic.setmShowText(true);
                    holder.ivPlay.setVisibility(View.GONE);
                }
                break;
            // In-flight image and file messages register an upload progress callback that turns
            // the fraction into a percent, for example 0.425 becomes (int) 42.5 = 42.
            case send_going:
            case receive_going:
                if (holder.pbSending != null) {
                    holder.pbSending.setVisibility(View.VISIBLE);
                }
                if (message.getContent() instanceof ImageContent) {
                    message.setOnContentUploadProgressCallback(new ProgressUpdateCallback() {
                        @Override
                        public void onProgressUpdate(double v) {
                            holder.bivPic.setShowProgress(true);
                            holder.bivPic.setmShowText(true);
                            holder.bivPic.setPercent((int) (100 * v));
                        }
                    });
                }
                if (message.getContent() instanceof FileContent) {
                    message.setOnContentUploadProgressCallback(new ProgressUpdateCallback() {
                        @Override
                        public void onProgressUpdate(double v) {
                            holder.bivPic.setShowProgress(true);
                            holder.bivPic.setmShowText(true);
                            holder.bivPic.setPercent((int) (100 * v));
                            holder.ivPlay.setVisibility(View.GONE);
                        }
                    });
                }
                break;
            // A failed send shows the error badge, whose click listener above resends. Images drop
            // the overlay, while videos keep it and show the play icon.
            case send_fail:
                if (holder.tvRead != null) {
                    holder.tvRead.setVisibility(View.GONE);
                }
                if (holder.pbSending != null) {
                    holder.pbSending.setVisibility(View.GONE);
                }
                if (holder.llError != null) {
                    holder.llError.setVisibility(View.VISIBLE);
                }
                if (message.getContent() instanceof ImageContent) {
                    holder.bivPic.setShowProgress(false);
                    holder.bivPic.setmShowText(false);
                }
                if (message.getContent() instanceof FileContent) {
                    holder.bivPic.setShowProgress(true);
                    holder.bivPic.setmShowText(true);
                    holder.ivPlay.setVisibility(View.VISIBLE);
                }
                break;
            // A failed receive hides the spinner, error badge and read label; the error badge
            // stays a send-only feature.
            case receive_fail:
                if (holder.pbSending != null) {
                    holder.pbSending.setVisibility(View.GONE);
                }
                if (holder.llError != null) {
                    holder.llError.setVisibility(View.GONE);
                }
                if (holder.tvRead != null) {
                    holder.tvRead.setVisibility(View.GONE);
                }

                if (message.getContent() instanceof ImageContent) {
                    holder.bivPic.setShowProgress(false);
                    holder.bivPic.setmShowText(false);
                }
                if (message.getContent() instanceof FileContent) {
                    holder.bivPic.setShowProgress(true);
                    holder.bivPic.setmShowText(true);
                    holder.ivPlay.setVisibility(View.VISIBLE);
                }
                break;
            // A completed message hides the spinner and error badge, shows the read label and
            // clears the picture and video overlays; videos show the play icon.
            case receive_success:
            case send_success:
                if (holder.pbSending != null) {
                    holder.pbSending.setVisibility(View.GONE);
                }
                if (holder.llError != null) {
                    holder.llError.setVisibility(View.GONE);
                }
                if (holder.tvRead != null) {
                    holder.tvRead.setVisibility(View.VISIBLE);
                }
                if (message.getContent() instanceof ImageContent) {
                    holder.bivPic.setShowProgress(false);
                    holder.bivPic.setmShowText(false);
                }
                if (message.getContent() instanceof FileContent) {
                    holder.bivPic.setShowProgress(false);
                    holder.bivPic.setmShowText(false);
                    holder.ivPlay.setVisibility(View.VISIBLE);
                }
                break;
        }
        // Content binding runs after the status views are set; its download callbacks may later
        // clear the overlay that the status branch turned on.
        bindContent(holder, message);
    }

    /**
     * Dispatches on the content's runtime class. Text goes through MoonUtils to render emoji into
     * tvText, images load from a local path or are downloaded, voice and video go to helper
     * methods, and location shows a static map. Content of any other class binds nothing.
     */
    private void bindContent(final Holder holder, final Message message) {
        final Context context = holder.itemView.getContext();
        if (message.getContent() instanceof TextContent) {
            MoonUtils.identifyFaceExpression(context, holder.tvText, ((TextContent) message.getContent()).getText(), 0);
        } else if (message.getContent() instanceof ImageContent) {
            final ImageContent content = (ImageContent) message.getContent();
            final String localPath = content.getLocalPath();
            if (message.getDirect() == MessageDirect.receive) {
                // A received image with no local copy is downloaded at original size, and download
                // progress is shown on the bubble as a percent.
                if (localPath == null) {
                    message.setOnContentDownloadProgressCallback(new ProgressUpdateCallback() {
                        @Override
                        public void onProgressUpdate(double v) {
                            holder.bivPic.setPercent((int) (v * 100));
                        }
                    });
                    content.downloadOriginImage(message, new DownloadCompletionCallback() {
                        @Override
                        public void onComplete(int i, String s, final File file) {
                            // By the time the download finishes, the holder may have been recycled
                            // to another row. The result is applied only if the holder is still
                            // bound (not NO_POSITION) and still shows this same Message instance.
                            int pos = holder.getAdapterPosition();
                            if (pos == RecyclerView.NO_POSITION || data.get(pos) != message) {
                                return;
                            }
                            holder.bivPic.setmShowText(false);
                            holder.bivPic.setShowProgress(false);
                            // The overlay is cleared even when no file came back; the
                            // tap-to-preview listener is set only once a file exists.
                            if (file == null) {
                                return;
                            }
                            ImageLoader.loadImage(context, file.getAbsolutePath(), 0, holder.bivPic);

                            holder.bivPic.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("photoUrl", file.getAbsolutePath());
                                    // The cast needs the item view's context to be an Activity.
                                    IntentUtils.startActivity((Activity) context, PhotoPreviewActivity.class, bundle);
                                }
                            });
                        }
                    });
                } else {
                    ImageLoader.loadImage(context, localPath, 0, holder.bivPic);
                    holder.bivPic.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("photoUrl", localPath);
                            IntentUtils.startActivity((Activity) context, PhotoPreviewActivity.class, bundle);
                        }
                    });
                }
            } else {
                // Sent images are shown and previewed from the local path without any download.
                ImageLoader.loadImage(context, localPath, 0, holder.bivPic);
                assert holder.bivPic != null;
                holder.bivPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("photoUrl", localPath);
                        IntentUtils.startActivity((Activity) context, PhotoPreviewActivity.class, bundle);
                    }
                });
            }
        } else if (message.getContent() instanceof VoiceContent) {
            bindVoiceContent(holder, message, context);
        } else if (message.getContent() instanceof LocationContent) {
            // Shows the address as the title and a static map image built from the coordinates. A
            // tap opens MapShowActivity with the showStation and isMessageLocation flags and a
            // LocationInfo carrying the address and coordinates.
            final LocationContent content = (LocationContent) message.getContent();
            holder.tvTitle.setText(content.getAddress());
            final Double latitude = content.getLatitude().doubleValue();
            final Double longitude = content.getLongitude().doubleValue();
            final String imageUrl = UiUtil.buildStaticMapUrl(latitude, longitude);
            ImageLoader.loadImage(context, imageUrl, 0, holder.ivLocation);
            holder.ivLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("showStation", true);
                    bundle.putBoolean("isMessageLocation", true);
                    bundle.putSerializable("messageLocationInfo", new LocationInfo(content.getAddress(), latitude, longitude));
                    IntentUtils.startActivity((Activity) context, MapShowActivity.class, bundle);
                }
            });
        } else if (message.getContent() instanceof FileContent) {
            bindVideoContent(holder, message, context);
        }
    }

    /**
     * Handles only file content whose "video" extra equals "mp4"; other files bind nothing.
     * Binding starts a download when no local copy exists. A tap opens the video, downloading it
     * first if needed, then marks it listened and refreshes the list.
     */
    private void bindVideoContent(final Holder holder, final Message message, final Context context) {
        final FileContent fileContent = ((FileContent) message.getContent());
        if (TextUtils.equals(fileContent.getStringExtra("video"), "mp4")) {
            holder.ivPlay.setVisibility(View.VISIBLE);
            final String localPath = fileContent.getLocalPath();
            holder.bivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (localPath == null) {
                        message.setOnContentDownloadProgressCallback(new ProgressUpdateCallback() {
                            @Override
                            public void onProgressUpdate(double v) {
                                holder.bivPic.setPercent((int) (v * 100));
                            }
                        });
                        fileContent.downloadFile(message, new DownloadCompletionCallback() {
                            @Override
                            public void onComplete(int i, String s, File file) {
                                holder.bivPic.setmShowText(false);
                                holder.bivPic.setShowProgress(false);
                                ImageLoader.loadImage(context, file.getAbsolutePath(), 0, holder.bivPic);
                                if (holder.tvRead != null) {
                                    holder.tvRead.setVisibility(View.VISIBLE);
                                }
                                // After a download started by a tap, the file opens straight away.
                                openFileContent(fileContent, message, context);
                            }
                        });
                    } else {
                        openFileContent(fileContent, message, context);
                    }
                    // Marking the video listened and refreshing the list happen at tap time,
                    // before any download started by the tap completes.
                    JMessageClient.getSingleConversation(conversationId)
                            .updateMessageExtra(message, KEY_VOICE_LISTENED, true);
                    notifyDataSetChanged();
                }
            });

            // With no local copy, the video is downloaded at bind time so the bubble image appears
            // without a tap; a null file only skips loading the image.
            if (localPath == null) {
                message.setOnContentDownloadProgressCallback(new ProgressUpdateCallback() {
                    @Override
                    public void onProgressUpdate(double v) {
                        holder.bivPic.setPercent((int) (v * 100));
                    }
                });
                fileContent.downloadFile(message, new DownloadCompletionCallback() {
                    @Override
                    public void onComplete(int i, String s, File file) {
                        holder.bivPic.setmShowText(false);
                        holder.bivPic.setShowProgress(false);
                        if (holder.tvRead != null) {
                            holder.tvRead.setVisibility(View.VISIBLE);
                        }
                        if (file != null) {
                            ImageLoader.loadImage(context, file.getAbsolutePath(), 0, holder.bivPic);
                        }
                    }
                });
            } else {
                ImageLoader.loadImage(context, localPath, 0, holder.bivPic);
            }
        }
    }

    /**
     * Builds the file name from the server message id plus the "video" extra, so id 123 with extra
     * "mp4" gives "123.mp4"; without the extra it keeps the content's own file name. Nothing
     * happens unless the content's local file exists. If it does, an existing copy in the fixed
     * receive directory is opened. Otherwise the name, local path and activity go to
     * FileDownloader, and the copy is opened in onFileReady.
     */
    private void openFileContent(FileContent content, Message message, final Context context) {
        String fileName = content.getFileName();
        String extraMime = content.getStringExtra("video");
        if (extraMime != null) {
            fileName = message.getServerMessageId() + "." + extraMime;
        }
        String originVideoPath = content.getLocalPath();
        if (originVideoPath != null) {
            java.io.File videoFile = new java.io.File(originVideoPath);
            if (videoFile.exists()) {
                // Location of the copy that is opened; whether it exists as a regular file decides
                // if the FileDownloader step runs.
                final String filePath = "sdcard/JChatDemo/recvFiles/" + fileName;
                java.io.File file = new java.io.File(filePath);
                if (file.exists() && file.isFile()) {
                    openFile(context, fileName, filePath);
                } else {
                    final String name = fileName;
                    FileDownloader fileDownloader = FileDownloader.getInstance();
                    fileDownloader.downloadFile(fileName, originVideoPath, (Activity) context, new FileDownloader.DownloadCallback() {
                        @Override
                        public void onFileReady(Uri uri) {
                            openFile(context, name, filePath);
                        }
                    });
                }
            }
        }
    }

    /**
     * Takes the text after the last dot, lowercased, as the extension: "123.MP4" gives "mp4". With
     * no dot, lastIndexOf returns -1, so the whole name is used. An unknown extension gives a null
     * type. It then starts an ACTION_VIEW intent on a file URI. Any exception, such as no activity
     * to handle the intent, is caught and shown as the file_not_support_hint toast.
     */
    private void openFile(Context context, String fileName, String filePath) {

        try {
            // 获取文件后缀名
            String str = fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase();
            MimeTypeMap map = MimeTypeMap.getSingleton();
            String type = map.getMimeTypeFromExtension(str);

            java.io.File file = new java.io.File(filePath);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            Uri uri = Uri.fromFile(file);
            intent.setDataAndType(uri, type);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, R.string.file_not_support_hint,
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the duration followed by a ″ mark, so 7 shows as 7″, and wires rlAudio to toggle
     * playback through the VoicePlayer instance. The listener starts ivAudio's AnimationDrawable
     * background while playing and resets it to frame 0 when playback stops or completes.
     */
    private void bindVoiceContent(final Holder holder, final Message message, final Context context) {
        final VoiceContent voiceContent = ((VoiceContent) message.getContent());
        assert holder.tvDuration != null;
        holder.tvDuration.setText(String.format("%s″", String.valueOf(voiceContent.getDuration())));
        final VoicePlayer player = VoicePlayer.getInstance();

        final VoicePlayListener listener = new VoicePlayListener() {
            @Override
            public void onPlayStart(Uri voiceUri) {
                assert holder.ivAudio != null;
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.ivAudio.getBackground();
                animationDrawable.start();
            }

            @Override
            public void onPlayStop(Uri voiceUri) {
                assert holder.ivAudio != null;
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.ivAudio.getBackground();
                animationDrawable.stop();
                animationDrawable.selectDrawable(0);
            }

            @Override
            public void onPlayComplete(Uri voiceUri) {
                assert holder.ivAudio != null;
                AnimationDrawable animationDrawable = (AnimationDrawable) holder.ivAudio.getBackground();
                animationDrawable.stop();
                animationDrawable.selectDrawable(0);
            }
        };

        // The player's listener is set to this row's listener at bind time, and play is handed the
        // same listener.
        player.setListener(listener);
        assert holder.rlAudio != null;
        holder.rlAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap always marks the voice as listened, even when the tap stops playback, then
                // refreshes the list so the read label updates.
                JMessageClient.getSingleConversation(conversationId)
                        .updateMessageExtra(message, KEY_VOICE_LISTENED, true);

                // A tap while anything is playing stops it instead of starting this clip; the next
                // tap plays it.
                if (player.mediaPlayer != null && player.mediaPlayer.isPlaying()) {
                    player.stop();
                } else {
                    player.play(context, Uri.parse(voiceContent.getLocalPath()), listener);
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Appends at the end, so the new message's time header is decided against the message that was
     * last before it.
     */
    public void addMessage(Message message) {
        data.add(message);
        notifyDataSetChanged();
        Log.i("ygl", "addMessage: " + getItemCount());
    }

    /**
     * Sets the unreceipt count on every message whose server id matches, then refreshes; with no
     * match the list is still redrawn. A count of 0 makes the label read.
     */
    public void updateReceiptCount(long serverMessageId, int count) {
        Iterator<Message> it = data.iterator();
        while (it.hasNext()) {
            Message message = it.next();
            if (message.getServerMessageId() == serverMessageId) {
                message.setUnreceiptCnt(count);
                Log.i(LOG_TAG, message.haveRead() + "setUpdateReceiptCount: " + count + message.getContent().toJson());
            }
        }
        notifyDataSetChanged();
    }

    class Holder extends RecyclerView.ViewHolder {

        @Nullable
        @BindView(R.id.tvTime)
        TextView tvTime;

        @Nullable
        @BindView(R.id.tvRead)
        TextView tvRead;

        @Nullable
        @BindView(R.id.ivAvatar)
        CircleImageView ivAvatar;

        @Nullable
        @BindView(R.id.pbSending)
        ProgressBar pbSending;

        @Nullable
        @BindView(R.id.llError)
        LinearLayout llError;

        @Nullable
        @BindView(R.id.tvText)
        TextView tvText;

        @Nullable
        @BindView(R.id.tvDuration)
        TextView tvDuration;

        @Nullable
        @BindView(R.id.ivAudio)
        ImageView ivAudio;

        @Nullable
        @BindView(R.id.rlAudio)
        RelativeLayout rlAudio;

        @Nullable
        @BindView(R.id.tvTitle)
        TextView tvTitle;

        @Nullable
        @BindView(R.id.ivLocation)
        ImageView ivLocation;

        @Nullable
        @BindView(R.id.bivPic)
        BubbleImageView bivPic;

        @Nullable
        @BindView(R.id.cpbLoading)
        CircularProgressBar cpbLoading;

        @Nullable
        @BindView(R.id.ivPlay)
        ImageView ivPlay;

        public Holder(View view) {
            super(view);
            // Binding in the constructor sets the fields before onBindViewHolder first reads them.
            ButterKnife.bind(this, view);
        }
    }

}
